/*
 * Holds one mutable static target name, set to the same string as in ResultsTableKeys.
 */
package app.results;

public abstract class ResultsTableTargets {

   public static String targetName = "fb.j";
}
