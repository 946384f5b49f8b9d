package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.bravovel.WidgetLinkBuilder;
import widget.WidgetLinkAdapter;

public abstract class FilterDb implements d_2 {

    /**
     * Passes the widget link builder to provideWidgetLinkAdapter; the result must be a
     * WidgetLinkAdapter.
     */
    public static WidgetLinkAdapter provide(WidgetLinkBuilder widgetLinkBuilder) {
        return (WidgetLinkAdapter) c_2.c(AppModule.instance.provideWidgetLinkAdapter(widgetLinkBuilder));
    }
}
