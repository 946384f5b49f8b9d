/*
 * Holds one class-name string in a public static field that callers may reassign.
 */
package gamedetail;

public abstract class GameDetailClassNames {

    public static String className = "cz.garrimex.loterie.casino.game.ui.c";
}
