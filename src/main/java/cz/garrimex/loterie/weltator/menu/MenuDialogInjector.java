package cz.garrimex.loterie.weltator.menu;

/** Fills the game menu's fields (MenuDialogBase casts the fragment component to it). */
public interface MenuDialogInjector {
    void inject(WeltaTorMenuDialog dialog);
}
