/*
 * Declares the method a component uses to fill in a WidgetFragment's dependencies.
 */
package app.bravovel;

import cz.garrimex.loterie.user.widget.WidgetFragment;

public interface WidgetFragmentInjector {
    void injectWidgetFragment(WidgetFragment fragment);
}
