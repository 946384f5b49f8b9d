/*
 * Holds one static, non-final int, themeStyle, that any caller can reassign.
 */
package app.res;

public abstract class ThemeResources {
	public static int themeStyle = 2132018557;
}
