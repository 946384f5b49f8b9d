/*
 * Declares one method, onComplete, which takes no arguments and returns nothing.
 */
package app.callback;

public interface Callback {

  void onComplete();
}
