/*
 * Generic request callback delivering either a typed result or an error message.
 */
package cz.garrimex.loterie.listener;

public interface OnRequestListener<T> {
    void onRequestSuccess(T valueFromReq);
    void onRequestError(String errorMessage);
}
