/*
 * Holds a public, non-final tag string that any code can reassign.
 */
package app.lobby.fragment;

public abstract class FragmentTagRelease {
    public static String tag = "Xc.e";
}
