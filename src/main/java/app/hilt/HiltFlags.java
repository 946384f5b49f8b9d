/*
 * Offers an isEnabled check that has no inputs and always returns true.
 */
package app.hilt;

public abstract class HiltFlags {

	public static boolean isEnabled() {
		return true;
	}
}
