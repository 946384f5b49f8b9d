/*
 * Extends the host page JS callback contract with start, stop and view-destruction hooks. The
 * nested DefaultImpls holder forwards onCreate, onResume, onPause and onDestroy to
 * HostPageJsCallback's default implementations, so implementers can delegate those four without
 * their own bodies.
 */
package app.delegate;

import hostpage.callback.HostPageJsCallback;

public interface ScreenCallbacks extends HostPageJsCallback
{
    void onStart();

    void onStop();

    void onDestroyView();

    /**
     * Forwards to the default implementations inherited from {@link HostPageJsCallback}.
     */
    abstract class DefaultImpls {
        public static void onCreate(ScreenCallbacks callbacks) {
            HostPageJsCallback.DefaultImpls.onCreate(callbacks);
        }

        public static void onResume(ScreenCallbacks callbacks) {
            HostPageJsCallback.DefaultImpls.onResume(callbacks);
        }

        public static void onPause(ScreenCallbacks callbacks) {
            HostPageJsCallback.DefaultImpls.onPause(callbacks);
        }

        public static void onDestroy(ScreenCallbacks callbacks) {
            HostPageJsCallback.DefaultImpls.onDestroy(callbacks);
        }
    }
}
