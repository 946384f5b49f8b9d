/*
 * A feature switch that is hard-wired on, because isEnabled always returns true.
 */
package app.results;

public abstract class ResultsFeatureFlags {

   public static boolean isEnabled() {
      return true;
   }
}
