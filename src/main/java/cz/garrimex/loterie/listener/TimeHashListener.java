package cz.garrimex.loterie.listener;

/**
 * Listener that is called after time hash received from our server
 */
public interface TimeHashListener {

    /**
     * @param timeHash valid time hash
     */
    void onTimeHashLoaded(String timeHash);

    /**
     * @param errorCode error code
     */
    void onTimeHashError(String errorCode);

}
