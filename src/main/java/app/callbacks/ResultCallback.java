package app.callbacks;

import app.callefen.CalleFenInfoItem;

public interface ResultCallback {
    /**
     * Receives a boolean result together with the related CalleFenInfoItem.
     */
    public void onResult(boolean value, CalleFenInfoItem calleFenInfoItem);
}
