/*
 * Payload of a page event; key and customInfo accept several spellings when decoded.
 */
package cz.garrimex.hostpage.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class JsEventData(
    @SerialName("State")
    val state: String?,
    @JsonNames(names = ["Key", "key"])
    val key: String?,
    @JsonNames(names = ["CustomInfo", "custominfo", "customInfo"])
    val customInfo: String?
) {
    /**
     * True only when state equals "idle" exactly; null gives false.
     */
    val isIdleState get() = IDLE_STATE == state

    companion object {
        const val IDLE_STATE = "idle"
    }
}
