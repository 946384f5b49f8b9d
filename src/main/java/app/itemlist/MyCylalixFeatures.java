/*
 * Feature switch; isEnabled takes no input and always returns true.
 */
package app.itemlist;

public abstract class MyCylalixFeatures {
	public static boolean isEnabled() {
		return true;
	}
}
