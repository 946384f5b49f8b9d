package cz.garrimex.loterie.model.kostky.ticket;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import cz.garrimex.loterie.model.Ticket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the base JSON shape of a ticket. Null fields are omitted and keys are written in the
 * listed order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "request_id",
        "subscription",
        "draw_id",
        "tip"
})
public abstract class KostkyTicket_ extends Ticket {

    @JsonProperty("request_id")
    private String requestId;
    // This is a primitive int, so a missing subscription reads as 0 and is always written, since
    // NON_NULL never drops it.
    @JsonProperty("subscription")
    private int subscription;
    // This is boxed, so an unset draw id stays null and is left out of the output.
    @JsonProperty("draw_id")
    private Integer drawId;
    @JsonProperty("tip")
    private List<Tip> tip = new ArrayList<>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();
    /**
     * Vrací hodnotu vlastnosti requestId.
     * @return Value
     */
    @Override
    @JsonProperty("request_id")
    public String getRequestId() {
        // This never returns null. An absent id becomes an empty String kept on the object, so
        // request_id is always written.
        if (requestId == null) {
            requestId = new String();
        }
        return requestId;
    }

    /**
     * Nastaví hodnotu vlastnosti requestId.
     * @param requestId RequestId
     */
    @Override
    @JsonProperty("request_id")
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Vrací hodnotu vlastnosti subscription.
     *
     * @return Integer
     */
    @JsonProperty("subscription")
    public int getSubscription() {
        return subscription;
    }

    /**
     * Nastaví hodnotu vlastnosti subscription.
     *
     * @param subscription Integer
     */
    @JsonProperty("subscription")
    public void setSubscription(int subscription) {
        this.subscription = subscription;
    }

    /**
     * Vrací hodnotu vlastnosti drawId.
     * @return Value
     */
    @JsonProperty("draw_id")
    public Integer getDrawId() {
        return drawId;
    }

    /**
     * Nastaví hodnotu vlastnosti drawID.
     * @param drawId Integer
     */
    @JsonProperty("draw_id")
    public void setDrawId(Integer drawId) {
        this.drawId = drawId;
    }

    /**
     * Vrací hodnotu vlastnosti tip.
     * @return Value
     */
    @JsonProperty("tip")
    @SuppressWarnings("unused")
    public List<Tip> getTip() {
        // setTip(null) is tolerated, because the next read replaces it with a new empty list.
        if (tip == null) {
            tip = new ArrayList<>();
        }
        return tip;
    }

    /**
     * Nastaví hodnotu vlastnosti tip.
     * @param tip List
     */
    @JsonProperty("tip")
    @SuppressWarnings("unused")
    public void setTip(List<Tip> tip) {
        // The list is stored as given, not copied, so later changes by the caller show up in the
        // ticket.
        this.tip = tip;
    }

    /**
     * Vrací hodnotu vlastnosti additionalProperties.
     * @return Map
     */
    @SuppressWarnings("unused")
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Nastaví hodnotu vlastnosti additionalProperty.
     * @param name Name
     * @param value Value
     */
    @SuppressWarnings("unused")
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
