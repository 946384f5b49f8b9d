/*
 * Maps a JSON object with the members is_real_winner, amount, order and winners onto primitive
 * fields; anything else is kept in a map and written back. Draw2 in the same package declares the
 * same four members, so a change to one usually needs the same change in the other.
 */
package cz.garrimex.loterie.model.sazkamobil.check;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Draw1 {

    /**
     * The snake_case name is pinned on the field, getter and setter alike; without it the JSON
     * name would be isRealWinner, not is_real_winner.
     */
    @JsonProperty("is_real_winner")
    private boolean isRealWinner;
    /**
     * Held as an int, so it carries whole numbers only, within the int range, and reads as 0 when
     * the member is absent.
     */
    @JsonProperty("amount")
    private int amount;
    @JsonProperty("order")
    private int order;
    @JsonProperty("winners")
    private int winners;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("is_real_winner")
    public boolean isIsRealWinner() {
        return isRealWinner;
    }

    @JsonProperty("is_real_winner")
    public void setIsRealWinner(boolean isRealWinner) {
        this.isRealWinner = isRealWinner;
    }

    @JsonProperty("amount")
    public int getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(int amount) {
        this.amount = amount;
    }

    @JsonProperty("order")
    public int getOrder() {
        return order;
    }

    @JsonProperty("order")
    public void setOrder(int order) {
        this.order = order;
    }

    @JsonProperty("winners")
    public int getWinners() {
        return winners;
    }

    @JsonProperty("winners")
    public void setWinners(int winners) {
        this.winners = winners;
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
