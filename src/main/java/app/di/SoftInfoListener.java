/*
 * Callback that receives a soft-info message and a flag marking a blocked operation.
 */
package app.di;

import cz.garrimex.maintenance.model.SoftInfoMessage;

public interface SoftInfoListener {

    void onSoftInfo(SoftInfoMessage info, boolean isBlockedOperation);
}
