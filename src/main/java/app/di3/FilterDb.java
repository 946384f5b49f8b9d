/*
 * Supplies WidgetLinkAdapter for Dagger by passing a WidgetLinkBuilder to provideWidgetLinkAdapter
 * on the shared module.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.bravovel.WidgetLinkBuilder;
import widget.WidgetLinkAdapter;

public abstract class FilterDb implements Factory {

    public static WidgetLinkAdapter provide(WidgetLinkBuilder widgetLinkBuilder) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideWidgetLinkAdapter(widgetLinkBuilder));
    }
}
