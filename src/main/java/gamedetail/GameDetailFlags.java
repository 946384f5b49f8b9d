/*
 * isEnabled always returns true, with no condition or state behind it.
 */
package gamedetail;

public abstract class GameDetailFlags {

    public static boolean isEnabled() {
        return true;
    }

}
