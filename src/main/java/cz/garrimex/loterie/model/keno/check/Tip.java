/*
 * Maps one checked keno column from JSON: its column number, stake, chosen and matching numbers,
 * and a nested Prize that holds the amount. Keys with no field land in a side map and are written
 * back as top-level properties, so unknown data survives a read followed by a write.
 */
package cz.garrimex.loterie.model.keno.check;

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
     * Null until it is set or read, and NON_NULL then leaves "prize" out of the output.
     */
    @JsonProperty("prize")
    private Prize prize;
    @JsonProperty("column")
    private int column;
    /**
     * A long here, unlike the int stake in the ticket package's Tip. Primitive fields read as 0
     * when their key is absent and are written even when 0.
     */
    @JsonProperty("stake")
    private long stake;
    /**
     * Unlike numbers, this list starts null. An unset value therefore leaves "matching_numbers"
     * out entirely, while an unset numbers list is written as [].
     */
    @JsonProperty("matching_numbers")
    private java.util.List<java.lang.Integer> matchingNumbers;
    @JsonProperty("numbers")
    private List<Integer> numbers = new ArrayList<Integer>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("prize")
    public Prize getPrize() {
        return prize;
    }

    @JsonProperty("prize")
    public void setPrize(Prize prize) {
        this.prize = prize;
    }

    @JsonProperty("column")
    public int getColumn() {
        return column;
    }

    @JsonProperty("column")
    public void setColumn(int column) {
        this.column = column;
    }

    @JsonProperty("stake")
    public long getStake() {
        return stake;
    }

    @JsonProperty("stake")
    public void setStake(long stake) {
        this.stake = stake;
    }

    @JsonProperty("matching_numbers")
    public java.util.List<java.lang.Integer> getMatchingNumbers() {
        return matchingNumbers;
    }

    @JsonProperty("matching_numbers")
    public void setMatchingNumbers(java.util.List<java.lang.Integer> matchingNumbers) {
        this.matchingNumbers = matchingNumbers;
    }

    @JsonProperty("numbers")
    public List<Integer> getNumbers() {
        return numbers;
    }

    @JsonProperty("numbers")
    public void setNumbers(List<Integer> numbers) {
        this.numbers = numbers;
    }

    /**
     * Returns the live map, so changes made through it show up in the next serialization.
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
