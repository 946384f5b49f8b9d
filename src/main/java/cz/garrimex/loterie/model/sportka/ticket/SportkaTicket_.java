/*
 * Abstract base for a Sportka ticket body bound by Jackson, adding draw date, subscription data, a
 * system flag, extras and a list of column tips on top of Ticket. Being abstract, it can only be
 * instantiated through a concrete subclass, so deserialisation must target one. The primitive int
 * and boolean properties are always written, while the string, extras and list are omitted when
 * null. Keys not declared here are collected in this class's own map.
 */
package cz.garrimex.loterie.model.sportka.ticket;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class SportkaTicket_ extends cz.garrimex.loterie.model.Ticket {

    /**
     * Held as the raw string from the JSON with no date parsing, so any format is accepted and
     * nothing is validated.
     */
    @JsonProperty("draw_date")
    private java.lang.String drawDate;
    /**
     * Primitive: an absent key reads as 0 and is still written as 0.
     */
    @JsonProperty("subscription")
    private int subscription;
    /**
     * Same zero default; no check ties this value to subscription.
     */
    @JsonProperty("subscription_type")
    private int subscriptionType;
    /**
     * False when the key is missing, so an absent flag is indistinguishable from an explicit
     * false.
     */
    @JsonProperty("is_system")
    private boolean isSystem;
    @JsonProperty("extras")
    private Extras extras;
    /**
     * Empty list by default; each entry is a Tip carrying a column index and its numbers.
     */
    @JsonProperty("tip")
    private List<Tip> tip = new ArrayList<Tip>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("draw_date")
    public java.lang.String getDrawDate() {
        return drawDate;
    }

    @JsonProperty("draw_date")
    public void setDrawDate(java.lang.String drawDate) {
        this.drawDate = drawDate;
    }

    @JsonProperty("subscription")
    public int getSubscription() {
        return subscription;
    }

    @JsonProperty("subscription")
    public void setSubscription(int subscription) {
        this.subscription = subscription;
    }

    @JsonProperty("subscription_type")
    public int getSubscriptionType() {
        return subscriptionType;
    }

    @JsonProperty("subscription_type")
    public void setSubscriptionType(int subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    /**
     * Named isIsSystem, but the explicit JsonProperty keeps the JSON name as is_system instead of
     * the name Jackson would derive from the method.
     */
    @JsonProperty("is_system")
    public boolean isIsSystem() {
        return isSystem;
    }

    @JsonProperty("is_system")
    public void setIsSystem(boolean isSystem) {
        this.isSystem = isSystem;
    }

    @JsonProperty("extras")
    public Extras getExtras() {
        return extras;
    }

    @JsonProperty("extras")
    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    @JsonProperty("tip")
    public List<Tip> getTip() {
        return tip;
    }

    @JsonProperty("tip")
    public void setTip(List<Tip> tip) {
        this.tip = tip;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Applies only to keys that this class and its superclass do not map to a property.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
