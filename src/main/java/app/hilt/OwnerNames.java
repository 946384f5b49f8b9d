/*
 * Stores one unchanging class-name string in a public static field.
 */
package app.hilt;

public abstract class OwnerNames {

	public static String generatedClassName = "ve.o";
}
