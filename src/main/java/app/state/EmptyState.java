package app.state;

public final class EmptyState implements ErrorState2 {

  public static final EmptyState instance = new EmptyState();

  /**
   * Private constructor leaves instance as the only one created here.
   */
  private EmptyState() {}

  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    // instanceof also rejects null.
    if (!(other instanceof EmptyState)) {
      return false;
    }

    return true;
  }

  @Override public int hashCode() {
    // Fixed value; every EmptyState is equal to every other, so one hash keeps equals and hashCode
    // consistent.
    return -997543277;
  }

  @Override public String toString() {
    return "Empty";
  }
}
