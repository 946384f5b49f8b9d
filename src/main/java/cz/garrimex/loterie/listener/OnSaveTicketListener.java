package cz.garrimex.loterie.listener;

import cz.garrimex.loterie.database.server.response.TicketsResponse;

/**
 * listener to be called as soon as ticket is saved on or loaded from server
 */
public interface OnSaveTicketListener {
   
    /**
     * Tells the callback whether the response came from a save or a load.
     */
    enum RequestType {
        SAVE,
        LOAD
    }

    void onRequestSuccess(RequestType type, TicketsResponse response);
    void onRequestError();
}
