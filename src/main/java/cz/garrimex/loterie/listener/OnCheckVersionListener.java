/*
 * Receives a version-check outcome: the parsed response on success, otherwise an argument-less
 * error.
 */
package cz.garrimex.loterie.listener;

import cz.garrimex.loterie.model.forceupdate.CheckVersionResponse;

public interface OnCheckVersionListener {
    void onSuccess(CheckVersionResponse checkVersionResponse);

    void onError();
}
