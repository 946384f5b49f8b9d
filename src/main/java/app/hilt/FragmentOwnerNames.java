/*
 * Keeps one constant-valued class-name string in a public static field that can be changed.
 */
package app.hilt;

public abstract class FragmentOwnerNames {

	public static String generatedClassName = "ve.o";
}
