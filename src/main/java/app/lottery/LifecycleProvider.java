package app.lottery;

public interface LifecycleProvider {

    /**
     * This is the only member; implementations decide where the returned value comes from.
     */
    androidx.lifecycle.D_2 getLifecycleState();

}
