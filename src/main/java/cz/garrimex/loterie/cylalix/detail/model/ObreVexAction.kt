/*
 * Lists actions, each marked by whether the share controls are solid; the helpers map any action
 * to the no-action or error constant with the same mark.
 */
package cz.garrimex.loterie.cylalix.detail.model

import androidx.annotation.Keep

@Keep
enum class ObreVexAction(val shareControlsSolid: Boolean = false) {
    CREATE_SYNDICATE,
    PURCHASE_SHARES,
    NO_ACTION_SOLID_SYNDICATE_SHARE,
    NO_ACTION_SOLID_SHARES_CONTROLS(shareControlsSolid = true),
    ERROR_SOLID_SYNDICATE_SHARE,
    ERROR_SOLID_SHARES_CONTROLS(shareControlsSolid = true);

    /**
     * The inverse of shareControlsSolid, so exactly one flag holds.
     */
    val shareSyndicateSolid = !shareControlsSolid

    /**
     * For example, PURCHASE_SHARES maps to NO_ACTION_SOLID_SYNDICATE_SHARE.
     */
    fun clearBoxIfPresent(): ObreVexAction {
        return if (shareControlsSolid)
            NO_ACTION_SOLID_SHARES_CONTROLS
        else
            NO_ACTION_SOLID_SYNDICATE_SHARE
    }

    fun nextActionWithError(): ObreVexAction {
        return if (shareControlsSolid)
            ERROR_SOLID_SHARES_CONTROLS
        else
            ERROR_SOLID_SYNDICATE_SHARE
    }
}
