/*
 * Holds one mutable static target name, set to the same string as in ResultsTableTargets.
 */
package app.results;

public abstract class ResultsTableKeys {

   public static String targetName = "fb.j";
}
