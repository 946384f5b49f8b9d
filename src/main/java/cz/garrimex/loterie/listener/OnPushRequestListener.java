package cz.garrimex.loterie.listener;

import cz.garrimex.loterie.push.response.PushResponse;

/**
 * Interface used to send information about request made to our server.
 * */
public interface OnPushRequestListener {

   /**
    * Only success delivers the PushResponse; onError gives no reason at all.
    */
   void onSuccess(PushResponse pushResponse);

   void onError();
}
