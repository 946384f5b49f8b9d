/*
 * Holds the same string as GameDetailClassNames, in its own separately reassignable field.
 */
package gamedetail;

public abstract class GameDetailClassNamesAlt {

    public static String className = "cz.garrimex.loterie.casino.game.ui.c";
}
