package app.widget

/**
 * The widgets that a player who is not logged in may open (WidgetFragment): the registration and the forgotten
 * password; every other widget needs the player's session.
 */
object WidgetGroups {
    val widgetNames = listOf("registration", "forgotpassword")
}
