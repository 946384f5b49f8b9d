/*
 * Static entry point that runs at most one biometric authentication at a time, backed by a manager
 * and config held in one shared state object. Each public method that touches that state locks on
 * the BiometricState class first. The release callback given to each AuthenticationController
 * takes the same lock to clear the in-progress flag. authenticate either hands the request to the
 * manager, encrypts the prompt's key directly when no user authentication is needed, or falls back
 * to an error dialog. A second call made while one is running is canceled on the main thread
 * instead.
 */
package biometric;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import androidx.fragment.app.FragmentManager;

import async.AuthResultHandle;
import async.CanceledAuthResult;
import async.MainThreadExecutor;
import authresult.AuthResult;
import biometric2.Api23BiometricImpl;
import biometric2.AuthenticationController;
import biometric2.BiometricAuthenticator;
import biometric2.BiometricManager;
import biometric2.BiometricRequest;
import biometric2.CryptoManager;
import biometric2.CryptoProvider;
import biometric2.ErrorMapper;
import biometric2.PromptDialog;
import errors.BiometricException;
import legacy.LegacyBiometricApi;
import legacy.LegacyBiometricManager;
import app.logging.Logger;

import java.util.concurrent.Executor;

public abstract class BiometricAuthentication {

    /**
     * Single shared instance whose methods do no locking of their own; callers guard every access
     * by synchronizing on BiometricState.class.
     */
    private static class BiometricState {
        private static final BiometricState instance = new BiometricState();
        /**
         * Set by tryStart and cleared by finish, which runs from the controller's onRelease
         * callback; while it is set, new authenticate calls are canceled.
         */
        private boolean authenticating = false;
        /**
         * The flag, not the value, marks the status as fetched, so a cached status of 0 is not
         * queried again.
         */
        private boolean statusChecked = false;
        private int cachedSensorStatus = 0;
        /**
         * Starts as the builder's default config; setConfig replaces it whole, and each new
         * request reads the current one.
         */
        private BiometricConfig config = new BiometricConfig.ConfigBuilder().build();
        private BiometricManager biometricManager = null;

        public final BiometricConfig getConfig() {
            return this.config;
        }

        public final void setConfig(BiometricConfig biometricConfig) {
            this.config = biometricConfig;
        }

        // Marks a request as running; false if one is already in progress.
        public final boolean tryStart() {
            if (this.authenticating) {
                return false;
            }
            this.authenticating = true;
            return true;
        }

        public final void finish() {
            this.authenticating = false;
        }

        /**
         * Returns the stored manager if there is one; on API 23+ it tries
         * BiometricAuthenticator.create and returns that result without storing it, so create runs
         * again on each such call.
         */
        public final BiometricManager getBiometricManager(Context context) {
            BiometricManager manager = this.biometricManager;
            if (manager != null) {
                return manager;
            }
            if (Build.VERSION.SDK_INT >= 23) {
                BiometricManager created = BiometricAuthenticator.create(context, BiometricAuthentication.createBiometricApi());
                if (created != null) {
                    return created;
                }
            }
            // Reached below API 23 or when create returns null; stored here so later calls return
            // it at once.
            BiometricManager legacy = new LegacyBiometricManager();
            this.biometricManager = legacy;
            return legacy;
        }

        /**
         * Queries the manager only on the first call; later calls return that first value even
         * when given a different Context.
         */
        public final int getCachedSensorStatus(Context context) {
            if (!this.statusChecked) {
                this.cachedSensorStatus = getBiometricManager(context).getSensorStatus(context);
                this.statusChecked = true;
            }
            return this.cachedSensorStatus;
        }
    }

    /**
     * True only when the manager's status is 0, the same value authenticate needs before it
     * prompts.
     */
    public static boolean canAuthenticate(Context context) {
        Object lock = BiometricState.class;
        synchronized (lock) {
            return getInstance().getBiometricManager(context).getAuthenticationStatus() == 0;
        }
    }

    public static AuthResult authenticate(Context context, PromptInfo promptInfo, CryptoCallback cryptoCallback) {
        AuthResult canceled;
        synchronized (BiometricState.class) {
            final BiometricState state = getInstance();
            // Checking and setting the flag under the class lock makes the step atomic; false
            // means another request still holds the flag, so this one goes to
            // cancelConcurrentRequest.
            if (state.tryStart()) {
                final BiometricManager manager = state.getBiometricManager(context);
                // onRelease clears the in-progress flag under the same lock so a later
                // authenticate can start; onReset resets the manager's API.
                AuthenticationController authController = new AuthenticationController(cryptoCallback, MainThreadExecutor.getInstance(), new AuthenticationController.Callbacks() {
                    @Override
                    public void onRelease() {
                        synchronized (BiometricState.class) {
                            state.finish();
                        }
                    }

                    @Override
                    public void onReset() {
                        manager.getApi().reset();
                    }
                });
                // The crypto manager gets its own newly created BiometricApi from
                // createBiometricApi.
                CryptoProvider cryptoProvider = new CryptoManager(promptInfo, createBiometricApi());
                BiometricRequest request = new BiometricRequest(promptInfo, cryptoProvider, authController, state.getConfig());
                int status = manager.getAuthenticationStatus();
                BiometricException error;
                if (status == 0) {
                    // Status reported in the error dialog if the request fails below.
                    status = 3;
                    try {
                        // Prompts through the manager for non-encryption requests or when the key
                        // needs user authentication; otherwise the key is encrypted with no
                        // prompt.
                        if (!promptInfo.isEncryption() || cryptoProvider.requiresUserAuthentication()) {
                            // The in-progress flag stays set after this return until the
                            // controller calls onRelease.
                            return manager.authenticate(context, request);
                        }
                        return authenticateWithKey(request, authController);
                    } catch (BiometricException e) {
                        Logger.error("BiometricAuthentication.authenticate() failed with exception: " + e.getMessage());
                        error = e;
                    } catch (IllegalArgumentException e) {
                        Logger.error("BiometricAuthentication.authenticate() failed with exception: " + e.getMessage());
                        error = new BiometricException(15, e.getMessage());
                    }
                } else {
                    // A non-zero status comes with no caught exception; ErrorMapper derives one
                    // from the status below.
                    error = null;
                }
                // Reached on a non-zero status or a caught exception, with the API reset before
                // the dialog. Example: status 0 plus a thrown BiometricException shows the dialog
                // for status 3 with that exception; status 5 shows it for status 5 with
                // ErrorMapper.toException(5).
                manager.getApi().reset();
                return showErrorDialog(status, error == null ? ErrorMapper.toException(status) : error, context, request);
            }
            canceled = cancelConcurrentRequest(cryptoCallback);
        }
        return canceled;
    }

    public static int getAuthenticationStatus(Context context) {
        Object lock = BiometricState.class;
        synchronized (lock) {
            return getInstance().getBiometricManager(context).getAuthenticationStatus();
        }
    }

    /**
     * Chosen by API level alone; each call returns a new instance.
     */
    public static BiometricApi createBiometricApi() {
        return Build.VERSION.SDK_INT >= 23 ? new Api23BiometricImpl() : new LegacyBiometricApi();
    }

    public static int getSensorStatus(Context context) {
        Object lock = BiometricState.class;
        synchronized (lock) {
            return getInstance().getCachedSensorStatus(context);
        }
    }

    /**
     * Returns the controller's result handle at once; the result completes through the dialog.
     * Closing the dialog reports defaultError to the controller, and canceling the result
     * dismisses the dialog.
     */
    private static AuthResult showErrorDialog(int sensorStatus, final BiometricException defaultError, Context context, final BiometricRequest request) {
        final AuthenticationController authController = request.getAuthController();
        AuthResultHandle result = authController.getResult();
        FragmentManager fragmentManager = request.getFragmentManager();
        BiometricConfig config = request.getConfig();
        // The raw Pair holds the title and message resource ids, cast to Integer when building the
        // dialog.
        Pair errorDetail = ErrorMapper.getErrorTexts(sensorStatus, config);
        final PromptDialog dialog = new PromptDialog.PromptDialogBuilder(context).setTitle((Integer) errorDetail.first).setMessage((Integer) errorDetail.second).setLabel(config.texts.titleRes).setIcon(config.icon.iconRes).setCallback(new PromptDialog.PromptDialogCallback() {
            @Override
            public void onClosed() {
                authController.onError(defaultError);
            }
        }).build();
        authController.setCancelListener(new AuthResultHandle.CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show(fragmentManager, "BIOMETRIC_ERROR_DEFAULT_TAG");
        return result;
    }

    /**
     * Called with the state lock held; the running request's state is untouched, and
     * onCanceled(false) is posted to the main thread instead of being called inside the lock.
     */
    private static AuthResult cancelConcurrentRequest(final CryptoCallback cryptoCallback) {
        Logger.error("Cannot execute more than one biometric authentication request at the same time. This request is going to be canceled.");
        MainThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                cryptoCallback.onCanceled(false);
            }
        });
        return new CanceledAuthResult();
    }

    private static BiometricState getInstance() {
        return BiometricState.instance;
    }

    public static void setConfig(BiometricConfig config) {
        Object lock = BiometricState.class;
        synchronized (lock) {
            getInstance().setConfig(config);
        }
    }

    // Encrypts the request's key without showing a prompt.
    private static AuthResult authenticateWithKey(final BiometricRequest request, final AuthenticationController authController) {
        // Fails with code 19 when the helper has no encryption cipher or encrypt returns null;
        // that exception and any BiometricException from the helper go to the controller's
        // onError.
        Runnable authActionWithKey = new Runnable() {
            @Override
            public void run() {
                CipherPayload payload;
                try {
                    CipherHelper cipherHelper = request.getCryptoProvider().getCipherHelper();
                    if (cipherHelper.getCipher(true) != null) {
                        byte[] fOpenFingerPublicKey = request.getPromptInfo().getPublicKey();
                        payload = cipherHelper.encrypt(fOpenFingerPublicKey);
                    } else {
                        payload = null;
                    }
                    if (payload != null) {
                        authController.onSuccess(payload);
                    } else {
                        throw new BiometricException(19, "Failed to encrypt biometric key.");
                    }
                } catch (BiometricException e) {
                    authController.onError(e);
                }
            }
        };
        // Runs on the prompt's executor when one is given, otherwise right here on the calling
        // thread, which still holds the state lock; in both cases the result handle is returned
        // afterwards.
        Executor mExecutor = request.getPromptInfo().getExecutor();
        if (mExecutor != null) {
            mExecutor.execute(authActionWithKey);
        } else {
            authActionWithKey.run();
        }
        return authController.getResult();
    }
}
