/*
 * Immutable value wrapping one int, with equality, hash and text based solely on that int.
 */
package app.onboarding;

public final class OnboardingImage {

  private final int stepIndex;

  public OnboardingImage(int stepIndex) {
    this.stepIndex = stepIndex;
  }

  public final int getStepIndex() {
    return stepIndex;
  }

  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof OnboardingImage)) {
      return false;
    }

    OnboardingImage that = (OnboardingImage) other;
    return stepIndex == that.stepIndex;
  }

  @Override public int hashCode() {
    // Returning the int itself keeps equal instances hashing alike, e.g. two instances holding 7
    // both hash to 7.
    return stepIndex;
  }

  @Override public String toString() {
    return "OnboardingImage(stepIndex=" + stepIndex + ")";
  }
}
