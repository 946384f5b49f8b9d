package app.di4;

/**
 * Menus read under these names. Non-final static ints, read at run time.
 */
public abstract class MenuResources {
    public static int mainMenu = R.menu.main_menu;
}
