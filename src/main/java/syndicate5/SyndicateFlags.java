/*
 * isEnabled always returns true, with no condition or state behind it.
 */
package syndicate5;

public abstract class SyndicateFlags {

    public static boolean isEnabled() {
        return true;
    }

}
