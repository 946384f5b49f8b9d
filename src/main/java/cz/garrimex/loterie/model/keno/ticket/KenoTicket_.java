/*
 * Abstract Jackson model of a keno ticket request: request id, subscription count, draw id and a
 * list of Tip columns, written in that fixed order. KenoTicket builds on it, clearing and
 * refilling the list from getTip and setting the subscription. Unrecognised JSON members go to a
 * side map and are written back as top-level members.
 */
package cz.garrimex.loterie.model.keno.ticket;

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
 * NON_NULL drops a null requestId or drawId from the output, but subscription is a primitive and
 * is always written, as 0 if never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "request_id",
        "subscription",
        "draw_id",
        "tip"
})
public abstract class KenoTicket_ extends Ticket {

    @JsonProperty("request_id")
    private String requestId;

    @JsonProperty("subscription")
    private int subscription;
    @JsonProperty("draw_id")
    private Integer drawId;
    // Starts empty; setTip can replace it, even with null, which getTip then turns back into a
    // fresh list.
    @JsonProperty("tip")
    private List<Tip> tip = new ArrayList<>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The requestId
     */
    @Override
    @JsonProperty("request_id")
    public String getRequestId() {
        return requestId;
    }

    /**
     * @param requestId The request_id
     */
    @Override
    @JsonProperty("request_id")
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * @return The subscription
     */
    @JsonProperty("subscription")
    public int getSubscription() {
        return subscription;
    }

    /**
     * @param subscription The subscription
     */
    @JsonProperty("subscription")
    public void setSubscription(int subscription) {
        this.subscription = subscription;
    }

    /**
     * @return The drawId
     */
    @JsonProperty("draw_id")
    public Integer getDrawId() {
        return drawId;
    }

    /**
     * @param drawId The draw_id
     */
    @JsonProperty("draw_id")
    public void setDrawId(Integer drawId) {
        this.drawId = drawId;
    }

    /**
     * @return The tip
     */
    @JsonProperty("tip")
    public List<Tip> getTip() {
        // Lazily replaces null so callers such as KenoTicket.initializeColumns can clear and add
        // without checks; the returned list is the live field, so changes reach the serialized
        // ticket.
        if (tip == null) {
            tip = new ArrayList<>();
        }
        return tip;
    }

    /**
     * @param tip The tip
     */
    @JsonProperty("tip")
    public void setTip(List<Tip> tip) {
        this.tip = tip;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
