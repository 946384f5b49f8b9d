/*
 * Holds a fixed class-name string in a public static field that can be changed.
 */
package app.hilt;

public abstract class ActivityComponentNames {

	public static String generatedClassName = "ve.d";
}
