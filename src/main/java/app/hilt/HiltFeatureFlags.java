/*
 * Exposes an enabled check that always returns true, whatever the state.
 */
package app.hilt;

public abstract class HiltFeatureFlags {


	public static boolean isEnabled() {
		return true;
	}

}
