package biometric2;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import biometric.BiometricApi;
import biometric.BiometricConfig;
import biometric.CipherPayload;

import io.BiometricException;

import no.AuthResult;

import javax.crypto.Cipher;

import ro.AuthResultHandle;
import ro.MainThreadExecutor;

import so.Logger;

import t.BiometricPrompt;
import t.BiometricStatusChecker;

/**
 * The failure counters and promptShown are package-private because PromptAuthenticationCallback
 * writes them.
 */
public class BiometricAuthenticator implements BiometricManager {
  int failedAttempts = 0;
  long lastFailureTime = 0L;
  private final Context context;
  private final BiometricApi config;
  private boolean initialized;
  private CipherPayload cachedResult;
  private final BiometricStatusChecker biometricManager;
  boolean promptShown;

  private BiometricAuthenticator(Context context, BiometricApi config,
      BiometricStatusChecker biometricManager) {
    this.context = context;
    this.config = config;
    this.biometricManager = biometricManager;
  }

  /**
   * Returns null when the config reports biometrics unavailable, so callers must check for it.
   */
  public static BiometricManager create(Context context, BiometricApi config) {
    if (!config.isAvailable()) return null;

    var biometricManager = BiometricStatusChecker.getInstance(context);
    return new BiometricAuthenticator(context, config, biometricManager);
  }

  /**
   * On API 27, five failures with the last one 1500 ms ago give true. On API 28 and above the
   * result is always false.
   */
  final boolean isRateLimited() {
    // Below API 28: five or more failures, the last one less than two seconds ago
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.P
        && failedAttempts >= 5
        && SystemClock.elapsedRealtime() - lastFailureTime < 2_000;
  }

  /**
   * Encrypts or decrypts the request payload once and caches the result.
   *
   * @param request biometric request
   * @return processed key or null
   */
  final CipherPayload decryptCachedKey(BiometricRequest request) {
    synchronized (this) {
      var promptInfo = request.getPromptInfo();
      // Make sure the action runs only once
      if (!initialized) {
        // The flag is set before the attempt, so a failure is never retried and later calls return
        // the cached null. Only BiometricException is caught, and any other exception still leaves
        // the flag set.
        initialized = true;

        try {
          var payload = promptInfo.getPayload();
          var cipherHelper = request.getBiometricManager().getCipherHelper();

          if (promptInfo.isEncrypting()) {
            cachedResult = cipherHelper.encrypt(payload);
          } else {
            cachedResult = cipherHelper.decrypt(payload);
          }
        } catch (BiometricException exception) {
          cachedResult = null;
        }
      }
      return cachedResult;
    }
  }

  final CharSequence getErrorMessage(int errorCode, BiometricConfig biometricConfig) {
    // Codes 7 and 9 match the lockout codes in PromptAuthenticationCallback.
    int message;
    if (errorCode == 7
        || errorCode == 9) {
      message = biometricConfig.texts.lockoutMessageRes;
    } else {
      message = biometricConfig.texts.errorRes;
    }

    return context.getString(message);
  }

  /**
   * Returns true if the device is secure and has not been locked.
   *
   * @return true if the device is secure and has not been locked.
   */
  private boolean isDeviceSecureAndUnlocked() {
    var manager = context.getSystemService(KeyguardManager.class);
    return manager.isDeviceSecure() && !manager.isDeviceLocked();
  }

  /**
   * Decides, only on the first call, whether the error dialog is shown: for prompt durations below
   * 200 ms or between 2000 ms and 2200 ms.
   *
   * @param request biometric request
   * @return true if the dialog should be shown, or false
   */
  final boolean shouldShowDialog(BiometricRequest request) {
    // Any success or failure callback also sets promptShown, so a dialog appears only when an
    // error comes first. A duration of 150 ms or 2100 ms shows it and 1000 ms does not, and either
    // way the flag is consumed.
    if (promptShown) return false;
    promptShown = true;

    long duration = request.getDuration();
    if (duration < 200) {
      return true;
    }
    return duration >= 2000 && duration < 2200;
  }

  /**
   * Displays biometric error dialog.
   *
   * @param errorMessage message
   * @param exception biometric exception
   * @param request biometric request
   */
  final void showErrorDialog(CharSequence errorMessage, BiometricException exception,
      BiometricRequest request) {
    var controller = request.getController();
    // No dialog is shown once the result has finished. The negative button reports the given
    // exception, and a controller cancel dismisses the dialog.
    if (controller.getAuthResult().isFinished()) {
      return;
    }
    var promptConfig = request.getBiometricConfig();
    var fragmentManager = request.getFragmentManager();

    var dialog = new PromptDialog.PromptDialogBuilder(context)
        .setTitleRes(promptConfig.texts.titleRes)
        .setMessage(errorMessage)
        .setNegativeButtonRes(promptConfig.texts.cancelButtonRes)
        .setIconRes(promptConfig.icon.iconRes)
        .setCallback(new PromptDialog.PromptDialogCallback() {
          @Override
          public void onNegativeClick() {
            controller.onError(exception);
          }
        })
        .build();

    controller.setCancelListener(new AuthResultHandle.CancelListener() {
      @Override
      public void onCancel() {
        dialog.dismiss();
      }
    });

    dialog.show(fragmentManager, "BIOMETRIC_ERROR_DEFAULT_TAG");
  }

  /**
   * Displays the fallback error dialog.
   *
   * @param request biometric request
   * @param exception biometric exception
   */
  final void showFallbackDialog(BiometricRequest request, BiometricException exception) {
    var controller = request.getController();
    if (controller.getAuthResult().isFinished()) {
      return;
    }

    var promptConfig = request.getBiometricConfig();
    // first is used as the title resource and second as the message resource.
    var errorTexts = ErrorTexts.getFallbackTexts(3, promptConfig);
    var fragmentManager = request.getFragmentManager();

    var dialog = new PromptDialog.PromptDialogBuilder(context)
        .setTitleRes((Integer) errorTexts.first)
        .setMessageRes((Integer) errorTexts.second)
        .setNegativeButtonRes(promptConfig.texts.cancelButtonRes)
        .setIconRes(promptConfig.icon.iconRes)
        .setCallback(new PromptDialog.PromptDialogCallback() {
          @Override
          public void onNegativeClick() {
            controller.onError(exception);
          }
        })
        .build();

    controller.setCancelListener(new AuthResultHandle.CancelListener() {
      @Override
      public void onCancel() {
        dialog.dismiss();
      }
    });

    dialog.show(fragmentManager, "BIOMETRIC_ERROR_DEFAULT_TAG");
  }

  /**
   * A null cipher yields null, which authenticate reports as code 18.
   */
  private BiometricPrompt.CryptoObject toCryptoObject(Cipher cipher) {
    return cipher != null ? new BiometricPrompt.CryptoObject(cipher) : null;
  }

  @Override
  public BiometricApi getConfig() {
    return config;
  }

  /**
   * Starts biometric authentication with a crypto object and returns the authentication result.
   *
   * @param context    The context used for prompt texts.
   * @param request    The biometric request.
   * @return authentication result
   */
  @Override
  public AuthResult authenticate(Context context, BiometricRequest request)
          throws BiometricException {
    var promptInfo = request.getPromptInfo();
    var controller = request.getController();
    var cipher = request.getBiometricManager()
        .getCipherHelper()
        .getCipher(promptInfo.isEncrypting());
    var cryptoObject = toCryptoObject(cipher);
    if (cryptoObject == null) {
      throw new BiometricException(18, "Cannot create CryptoObject for biometric authentication.");
    }

    var biometricConfig = request.getBiometricConfig();
    var systemApiBuilder = new BiometricPrompt.PromptInfo.Builder()
        .setTitle(promptInfo.getTitle())
        .setSubtitle(promptInfo.getSubtitle());
    var description = promptInfo.getDescription();

    if (description != null) {
      systemApiBuilder.setDescription(description);
    }

    systemApiBuilder.setNegativeButtonText(context.getText(biometricConfig.texts.negativeButtonRes));
    // The same value 15 is passed to canAuthenticate in getBiometricStatus.
    systemApiBuilder.setAllowedAuthenticators(15);
    systemApiBuilder.setConfirmationRequired(promptInfo.isConfirmationRequired());

    var callback = new PromptAuthenticationCallback(this, request, controller);
    BiometricPrompt activePrompt;
    // The fragment is used when both are set, and when neither is set code 15 is thrown.
    if (promptInfo.getFragment() != null) {
      activePrompt = new BiometricPrompt(promptInfo.getFragment(), MainThreadExecutor.getInstance(), callback);
    } else if (promptInfo.getFragmentActivity() != null) {
      activePrompt = new BiometricPrompt(promptInfo.getFragmentActivity(), MainThreadExecutor.getInstance(), callback);
    } else {
      throw new BiometricException(15, "Both Fragment and FragmentActivity for biometric prompt presentation are set.");
    }
    activePrompt.authenticate(systemApiBuilder.build(), cryptoObject);
    // Cancelling the controller cancels this prompt.
    controller.setCancelListener(new AuthResultHandle.CancelListener() {
      @Override
      public void onCancel() {
        activePrompt.cancelAuthentication();
      }
    });

    // Returns at once, and the outcome arrives later through the callback.
    return controller.getAuthResult();
  }

  /**
   * Maps the platform biometric status to the status of this manager.
   */
  @Override
  public int getBiometricStatus() {
    if (!config.isAvailable()) {
      return 3;
    }

    // Status 0 counts only when the device is also secure and unlocked. Unknown values are logged
    // and map to 1.
    int status = biometricManager.canAuthenticate(15);
    switch (status) {
      case -2:
      case -1:
        return 1;
      case 0:
        return isDeviceSecureAndUnlocked() ? 0 : 3;
      case 1:
      case 15:
        return 3;
      case 11:
        return 2;
      case 12:
        return 1;
      default:
        Logger.warn("BiometricManager returned unknown status " + status);
        return 1;
    }
  }

  /**
   * Returns the biometric type available on the given device, or 1 if there are several.
   */
  @Override
  public int getAvailableBiometricType(Context context) {
    // Fingerprint alone gives 2, fingerprint with face gives 1, and no feature gives 0.
    var manager = context.getPackageManager();
    int count = 0;

    int type = 0;
    if (manager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
      count++;
      type = 2;
    }
    if (manager.hasSystemFeature(PackageManager.FEATURE_FACE)) {
      count++;
      type = 3;
    }
    if (manager.hasSystemFeature(PackageManager.FEATURE_IRIS)) {
      count++;
      type = 4;
    }

    return count > 1 ? 1 : type;
  }
}
