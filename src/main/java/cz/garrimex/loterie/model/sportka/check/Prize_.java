/*
 * Holds a single long "amount" and a boolean "is_real_winner", with unknown members stored in a
 * map and written back at the same level.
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
public class Prize_ {

    /**
     * A long, so it holds amounts beyond the int range, which the int amount of the Draw classes
     * cannot.
     */
    @JsonProperty("amount")
    private long amount;
    /**
     * Defaults to false when the member is missing.
     */
    @JsonProperty("is_real_winner")
    private boolean isRealWinner;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("amount")
    public long getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(long amount) {
        this.amount = amount;
    }

    @JsonProperty("is_real_winner")
    public boolean isIsRealWinner() {
        return isRealWinner;
    }

    @JsonProperty("is_real_winner")
    public void setIsRealWinner(boolean isRealWinner) {
        this.isRealWinner = isRealWinner;
    }

    /**
     * Returns the backing map itself, so changes made by a caller reach the serialized output.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
