/*
 * Maps a JSON object with the members winners, is_real_winner, count, order and amount onto
 * primitive fields, keeping any other member in a map for re-serialization. It has one member
 * more, "count", than the Draw1 of the sazkamobil package. Draw2 here declares the same five
 * members, so edits generally belong in both.
 */
package cz.garrimex.loterie.model.sportka.check;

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
     * All five fields are primitives, so none is ever null: NON_NULL drops nothing here, and an
     * absent member is read as 0 or false.
     */
    @JsonProperty("winners")
    private int winners;
    @JsonProperty("is_real_winner")
    private boolean isRealWinner;
    @JsonProperty("count")
    private int count;
    @JsonProperty("order")
    private int order;
    @JsonProperty("amount")
    private int amount;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("winners")
    public int getWinners() {
        return winners;
    }

    @JsonProperty("winners")
    public void setWinners(int winners) {
        this.winners = winners;
    }

    /**
     * Named isIsRealWinner because the field itself starts with "is"; the annotation fixes the
     * JSON name to is_real_winner regardless.
     */
    @JsonProperty("is_real_winner")
    public boolean isIsRealWinner() {
        return isRealWinner;
    }

    @JsonProperty("is_real_winner")
    public void setIsRealWinner(boolean isRealWinner) {
        this.isRealWinner = isRealWinner;
    }

    @JsonProperty("count")
    public int getCount() {
        return count;
    }

    @JsonProperty("count")
    public void setCount(int count) {
        this.count = count;
    }

    @JsonProperty("order")
    public int getOrder() {
        return order;
    }

    @JsonProperty("order")
    public void setOrder(int order) {
        this.order = order;
    }

    @JsonProperty("amount")
    public int getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(int amount) {
        this.amount = amount;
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
