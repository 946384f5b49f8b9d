/*
 * Maps a ticket's JSON onto a Jackson bean that extends the shared Ticket model: draw time text,
 * subscription count, system flag, an extras object and a list of tips. The class is abstract, so
 * Jackson can bind it only through a concrete subclass. Keys without a matching field land in the
 * side map, and the any-getter writes them back out.
 */
package cz.garrimex.loterie.model.eurojackpot.ticket;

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
public abstract class EurojackpotTicket_ extends cz.garrimex.loterie.model.Ticket {

    /**
     * Kept as raw text; no date parsing happens here.
     */
    @JsonProperty("drawn_at")
    private java.lang.String drawnAt;
    @JsonProperty("subscription")
    private int subscription;
    @JsonProperty("is_system")
    private boolean isSystem;
    @JsonProperty("extras")
    private Extras extras;
    /**
     * Starts empty, so a ticket with no "tip" key still yields a non-null list; a supplied array
     * replaces it through the setter.
     */
    @JsonProperty("tip")
    private List<Tip> tip = new ArrayList<Tip>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("drawn_at")
    public java.lang.String getDrawnAt() {
        return drawnAt;
    }

    @JsonProperty("drawn_at")
    public void setDrawnAt(java.lang.String drawnAt) {
        this.drawnAt = drawnAt;
    }

    @JsonProperty("subscription")
    public int getSubscription() {
        return subscription;
    }

    @JsonProperty("subscription")
    public void setSubscription(int subscription) {
        this.subscription = subscription;
    }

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

    /**
     * Returns the live list, so a caller's changes alter this ticket.
     */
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

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
