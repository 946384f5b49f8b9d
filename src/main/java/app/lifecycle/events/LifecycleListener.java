/*
 * Five no-argument callbacks named after lifecycle stages, with no defaults, so an implementer
 * must write all five.
 */
package app.lifecycle.events;

public interface LifecycleListener {

    void onCreate();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
}
