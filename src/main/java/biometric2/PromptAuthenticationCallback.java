/*
 * Receives the system biometric prompt's outcomes and turns them into calls on the authentication
 * controller, using the authenticator for shared failure state, messages and dialogs. Failed
 * matches raise a counter and a timestamp, and later errors read them to pick rate-limit or
 * lockout codes. A success runs the authenticator's one-time cipher step and reports the payload.
 * If that step fails, it clears the controller state and registers a fallback runnable instead.
 */
package biometric2;

import android.os.SystemClock;
import android.text.TextUtils;

import io.BiometricException;

import so.Logger;

import t.BiometricPrompt;

class PromptAuthenticationCallback extends BiometricPrompt.AuthenticationCallback {
  final BiometricAuthenticator authenticator;
  final BiometricRequest request;
  final AuthenticationController controller;

  PromptAuthenticationCallback(BiometricAuthenticator authenticator, BiometricRequest request,
      AuthenticationController controller) {
    this.authenticator = authenticator;
    this.request = request;
    this.controller = controller;
  }

  @Override
  public void onAuthenticationError(int errorCode, CharSequence errString) {
    super.onAuthenticationError(errorCode, errString);
    if (TextUtils.isEmpty(errString)) {
      // An empty system message is replaced by a resource text: the lockout text for codes 7 and
      // 9, and the generic error text for other codes.
      errString = authenticator.getErrorMessage(errorCode, request.getBiometricConfig());
    }

    // Error codes 10, 5 and 13 mean the prompt was cancelled
    boolean hasCancel = errorCode == 10
        || errorCode == 5
        || errorCode == 13;
    // A cancel counts as rate limited only below API 28, after five or more failures with the last
    // one under two seconds ago, and such a cancel is reported as an error instead of a
    // cancellation.
    boolean isRateLimited = hasCancel && authenticator.isRateLimited();
    // Error codes 7 and 9 mean biometric lockout
    boolean isBiometricLocked =
        errorCode == 7 || errorCode == 9;

    if (hasCancel && !isRateLimited) {
      // User has canceled prompt.
      controller.onCancelled();
      return;
    }

    BiometricException exception;
    if (isBiometricLocked || isRateLimited) {
      // If any match has failed before, the lockout is reported as code 20, and if none has, as
      // code 22.
      if (authenticator.failedAttempts > 0) {
        exception = new BiometricException(20, "Biometric image was not recognized.");
      } else {
        exception = new BiometricException(22, "Too many failed attempts.");
      }
    } else {
      exception = new BiometricException(19, errString.toString());
    }

    // The dialog is offered only on the authenticator's first decision, and only for prompt
    // durations under 200 ms or from 2000 to 2199 ms; otherwise the error goes straight to the
    // controller.
    if (authenticator.shouldShowDialog(request)) {
      authenticator.showErrorDialog(errString, exception, request);
    } else {
      controller.onError(exception);
    }
  }

  @Override
  public void onAuthenticationFailed() {
    super.onAuthenticationFailed();
    // Setting promptShown here makes any later error skip the error dialog, since shouldShowDialog
    // then returns false.
    authenticator.promptShown = true;
    authenticator.failedAttempts++;
    authenticator.lastFailureTime = SystemClock.elapsedRealtime();
  }

  @Override
  public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
    super.onAuthenticationSucceeded(result);
    authenticator.promptShown = true;

    var cryptoObject = result.getCryptoObject();
    var cipher = cryptoObject != null ? cryptoObject.getCipher() : null;
    if (cipher != null) {
      // decryptCachedKey runs the cipher step only on its first call per authenticator, so a
      // repeated success gets the same cached payload or null.
      var payload = authenticator.decryptCachedKey(request);
      if (payload != null) {
        controller.onSuccess(payload);
        return;
      } else {
        Logger.warn("Failed to encrypt biometric key.");
      }
    } else {
      Logger.warn("Failed to get Cipher from CryptoObject.");
    }

    // Key processing failed - show fallback dialog
    controller.clearState();
    controller.setFallback(new FallbackRunnable(this));
  }
}
