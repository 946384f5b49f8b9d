/*
 * A deferred step that, when run, builds an error with code 19 and has the callback's
 * authenticator show its fallback dialog for the callback's request.
 */
package biometric2;

import io.BiometricException;

class FallbackRunnable implements Runnable {
  final PromptAuthenticationCallback callback;

  FallbackRunnable(PromptAuthenticationCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    BiometricException exception = new BiometricException(19, "Failed to encrypt biometric key.");
    callback.authenticator.showFallbackDialog(callback.request, exception);
  }
}
