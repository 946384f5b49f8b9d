package app.widget

import cz.garrimex.hostpage.widget.Widget

/**
 * The widget screen's argument as a host-page widget (WidgetRoutes' names); a name WidgetRoutes does not support gives
 * null, so the screen's view model can be built before the screen turns such a widget away.
 */
object WidgetMapper {
    fun map(value: String): Widget? =
        if (value in WidgetRoutes.supportedNames) WidgetRoutes.toWidget(value) else null
}
