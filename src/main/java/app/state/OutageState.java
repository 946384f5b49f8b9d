/*
 * Singleton screen-load state for an outage; the private constructor leaves instance as the only
 * object, so equality reduces to type and the hash is constant.
 */
package app.state;

public final class OutageState implements ScreenLoadState {

  public static final OutageState instance = new OutageState();

  private OutageState() {}

  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof OutageState)) {
      return false;
    }

    return true;
  }

  @Override public int hashCode() {
    return -565290389;
  }

  @Override public String toString() {
    return "Outage";
  }
}
