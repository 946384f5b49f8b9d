/*
 * Answers every isEnabled call with true, so checks against it always pass.
 */
package app.ralverex.detail;

public abstract class FeatureToggle {

   public static boolean isEnabled() {
      return true;
   }
}
