/*
 * Abstract Jackson-mapped base for the ticket request. It holds request and subscription fields, a
 * draw number and date, and the list of Tip columns. Null strings are left out of the output. The
 * primitive int and boolean fields are always written, as 0 or false when never set. Unknown JSON
 * keys are kept in a map and written back out. Subclasses work on the columns only through getTip,
 * which never returns null.
 */
package cz.garrimex.loterie.model.kasicka.ticket;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "request_id",
        "subscription",
        "subscription_type",
        "is_system",
        "draw_date",
        "tip"
})
public abstract class KasickaTicket_ extends Ticket {

    @JsonProperty("request_id")
    private String requestId;
    // Being primitives, this and the other int fields stay 0 when the key is absent from the
    // input.
    @JsonProperty("subscription")
    private int subscription;
    @JsonProperty("subscription_type")
    private int subscriptionType;
    // The getter is named isIsSystem; the JsonProperty annotations keep the JSON key is_system
    // regardless of that name.
    @JsonProperty("is_system")
    private boolean isSystem;
    @JsonProperty("draw_date")
    private String drawDate;
    // Absent from the JsonPropertyOrder list, so Jackson writes draw after the listed keys.
    @JsonProperty("draw")
    private int draw;
    @JsonProperty("tip")
    private List<Tip> tip = new ArrayList<Tip>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The requestId
     */
    @JsonProperty("request_id")
    public String getRequestId() {
        return requestId;
    }

    /**
     * @param requestId
     *            The request_id
     */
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
     * @param subscription
     *            The subscription
     */
    @JsonProperty("subscription")
    public void setSubscription(int subscription) {
        this.subscription = subscription;
    }

    /**
     * @return The subscriptionType
     */
    @JsonProperty("subscription_type")
    public int getSubscriptionType() {
        return subscriptionType;
    }

    /**
     * @param subscriptionType
     *            The subscription_type
     */
    @JsonProperty("subscription_type")
    public void setSubscriptionType(int subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    /**
     * @return The isSystem
     */
    @JsonProperty("is_system")
    public boolean isIsSystem() {
        return isSystem;
    }

    /**
     * @param isSystem
     *            The is_system
     */
    @JsonProperty("is_system")
    public void setIsSystem(boolean isSystem) {
        this.isSystem = isSystem;
    }

    /**
     * @return The drawDate
     */
    @JsonProperty("draw_date")
    public String getDrawDate() {
        return drawDate;
    }

    /**
     * @param drawDate
     *            The draw_date
     */
    @JsonProperty("draw_date")
    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    /**
     * @return The draw
     */
    @JsonProperty("draw")
    public int getDraw() {
        return draw;
    }

    /**
     * @param draw
     *            The draw
     */
    @JsonProperty("draw")
    public void setDraw(int draw) {
        this.draw = draw;
    }


    /**
     * @return The tip
     */
    @JsonProperty("tip")
    public List<Tip> getTip() {
        // Handles a null left by setTip(null) or a JSON "tip": null by installing a new empty
        // list, so callers can clear and add without a null check.
        if(tip == null) tip = new ArrayList<Tip>();
        return tip;
    }

    /**
     * @param tip
     *            The tip
     */
    @JsonProperty("tip")
    public void setTip(List<Tip> tip ) {
        // Stores the given list itself, so later changes the caller makes to that list show up in
        // this ticket.
        this.tip = tip;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Replaces any earlier value stored under the same name.
        this.additionalProperties.put(name, value);
    }

}
