/*
 * Models one checked column: its prize, chosen numbers, column type, the numbers that matched and
 * the stakes. Jackson binds these from snake_case keys and stores any other key in the
 * additional-properties map.
 */
package cz.garrimex.loterie.model.kasicka.check;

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
     * A long rather than an int, so amounts above 2147483647 still fit; an absent value means 0.
     */
    @JsonProperty("prize")
    private long prize;
    /**
     * Initialized empty, unlike matchingNumbers, so it is never null unless null is set
     * explicitly.
     */
    @JsonProperty("numbers")
    private List<Integer> numbers = new ArrayList<Integer>();
    /**
     * A primitive, so a missing "column_type" reads as 0.
     */
    @JsonProperty("column_type")
    private int columnType;
    /**
     * Has no initializer, so it is null when the key is missing and is then left out of serialized
     * output. By contrast, an untouched numbers or stakes is written as an empty array.
     */
    @JsonProperty("matching_numbers")
    private java.util.List<java.lang.Integer> matchingNumbers;
    /**
     * Empty by default, so a missing key gives an empty list.
     */
    @JsonProperty("stakes")
    private List<Integer> stakes = new ArrayList<Integer>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("prize")
    public long getPrize() {
        return prize;
    }

    @JsonProperty("prize")
    public void setPrize(long prize) {
        this.prize = prize;
    }

    @JsonProperty("numbers")
    public List<Integer> getNumbers() {
        return numbers;
    }

    @JsonProperty("numbers")
    public void setNumbers(List<Integer> numbers) {
        this.numbers = numbers;
    }

    @JsonProperty("column_type")
    public int getColumnType() {
        return columnType;
    }

    @JsonProperty("column_type")
    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }

    @JsonProperty("matching_numbers")
    public java.util.List<java.lang.Integer> getMatchingNumbers() {
        return matchingNumbers;
    }

    @JsonProperty("matching_numbers")
    public void setMatchingNumbers(java.util.List<java.lang.Integer> matchingNumbers) {
        this.matchingNumbers = matchingNumbers;
    }

    @JsonProperty("stakes")
    public List<Integer> getStakes() {
        return stakes;
    }

    @JsonProperty("stakes")
    public void setStakes(List<Integer> stakes) {
        this.stakes = stakes;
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
