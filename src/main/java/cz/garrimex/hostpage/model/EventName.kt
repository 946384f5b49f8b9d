/*
 * Names the page events; encoding and decoding use each SerialName string, and OPEN_PAGE has two
 * accepted names.
 */
package cz.garrimex.hostpage.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
enum class EventName {
    @SerialName("mwc.onStateChange")
    STATE_CHANGE,
    /**
     * Without a SerialName this encodes as "OPEN_PAGE", while decoding also accepts either listed
     * name.
     */
    @JsonNames(names = ["mwc.openPage", "mwc.instantGame.openPage"])
    OPEN_PAGE,
    @SerialName("mwc.instantGame.goToLobby")
    GO_TO_LOBBY,
    @SerialName("mwc.instantGame.switchToMoneyMode")
    SWITCH_TO_MONEY,
    @SerialName("mwc.instantGame.goToCashier")
    GO_TO_CASHIER,
    @SerialName("mwc.instantGame.goToAccountHistory")
    GO_TO_ACCOUNT_HISTORY,
    @SerialName("mwc.depositSucceeded")
    DEPOSIT_SUCCEEDED,
    @SerialName("mwc.onDepositAborted")
    ON_DEPOSIT_ABORTED,
    @SerialName("mwc.depositTimeout")
    DEPOSIT_TIMEOUT,
    @SerialName("mwc.instantGame.reloadGame")
    RELOAD,
    @SerialName("nghs.onShowChat")
    SHOW_CHAT,
}
