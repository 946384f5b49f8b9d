package menu

/**
 * The two menus of the main screen, as its menu-click tracking names them: the category of the
 * click event, and the label of the home item (the same item reports differently from each menu).
 * The side menu's category is "menu", as the drawer's own open event; the other texts are settings
 * that the code does not give.
 */
enum class NavigationComponent(val analyticsCategory: String, val analyticsLabel: String) {
    BOTTOM("bottomMenu", "domu"),
    SIDE("menu", "hlavni stranka"),
}
