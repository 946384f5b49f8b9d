/*
 * Jackson model of a ticket row with a stake, a "royal_number" flag, a column and a list of
 * integer numbers. It follows the pattern of the other models: unknown keys are kept in a map and
 * written back, and null fields are left out on writing.
 */
package cz.garrimex.loterie.model.stastnych10.ticket;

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
public class Tip {

    /**
     * stake, royalNumber and column are primitives, so a missing key leaves 0 or false. They are
     * always written, even at those values.
     */
    @JsonProperty("stake")
    private int stake;
    @JsonProperty("royal_number")
    private boolean royalNumber;
    @JsonProperty("column")
    private int column;
    /**
     * No initial value, so a missing "numbers" key leaves null, which NON_NULL then drops on
     * writing.
     */
    @JsonProperty("numbers")
    private java.util.List<java.lang.Integer> numbers;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("stake")
    public int getStake() {
        return stake;
    }

    @JsonProperty("stake")
    public void setStake(int stake) {
        this.stake = stake;
    }

    @JsonProperty("royal_number")
    public boolean isRoyalNumber() {
        return royalNumber;
    }

    @JsonProperty("royal_number")
    public void setRoyalNumber(boolean royalNumber) {
        this.royalNumber = royalNumber;
    }

    @JsonProperty("column")
    public int getColumn() {
        return column;
    }

    @JsonProperty("column")
    public void setColumn(int column) {
        this.column = column;
    }

    @JsonProperty("numbers")
    public java.util.List<java.lang.Integer> getNumbers() {
        return numbers;
    }

    @JsonProperty("numbers")
    public void setNumbers(java.util.List<java.lang.Integer> numbers) {
        this.numbers = numbers;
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
