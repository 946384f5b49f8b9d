/*
 * Declares the method a component uses to fill in a WidgetRedirectionFragment's dependencies.
 */
package app.bravovel;

import cz.garrimex.loterie.user.widget.WidgetRedirectionFragment;

public interface WidgetRedirectionInjector {
    void injectWidgetRedirectionFragment(WidgetRedirectionFragment fragment);
}
