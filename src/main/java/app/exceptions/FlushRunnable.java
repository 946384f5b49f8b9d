/*
 * Runnable that keeps one target and, when run, calls e_2.c with it and null. Its second
 * constructor argument is dropped.
 */
package app.exceptions;

public final class FlushRunnable implements Runnable {

  public final com.facebook.e_2 target;

  public FlushRunnable(com.facebook.e_2 obj, com.facebook.a_2.a_3 ignored) {
    this.target = obj;
  }

  @Override
  public final void run() {
    com.facebook.e_2.c(this.target, null);
  }
}
