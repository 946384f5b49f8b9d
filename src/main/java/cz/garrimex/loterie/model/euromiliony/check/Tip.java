/*
 * Binds one checked column: its index, a list of Prize rows and a MatchingNumbers object, plus
 * unknown keys in a side map. Tip_ instead carries a single Prize_ and a plain integer list under
 * the same "matching_numbers" key.
 */
package cz.garrimex.loterie.model.euromiliony.check;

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
     * Starts empty, so a column with no "prizes" key yields an empty list, which is still
     * serialised as an empty array.
     */
    @JsonProperty("prizes")
    private List<Prize> prizes = new ArrayList<Prize>();
    /**
     * Object-typed here, unlike the List<Integer> that Tip_ uses for this key. Null when the key
     * is absent, and then omitted on output.
     */
    @JsonProperty("matching_numbers")
    private MatchingNumbers matchingNumbers;
    /**
     * Reads as 0 when the key is absent, so a real column 0 and a missing key look the same.
     */
    @JsonProperty("column")
    private int column;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("prizes")
    public List<Prize> getPrizes() {
        return prizes;
    }

    @JsonProperty("prizes")
    public void setPrizes(List<Prize> prizes) {
        this.prizes = prizes;
    }

    @JsonProperty("matching_numbers")
    public MatchingNumbers getMatchingNumbers() {
        return matchingNumbers;
    }

    @JsonProperty("matching_numbers")
    public void setMatchingNumbers(MatchingNumbers matchingNumbers) {
        this.matchingNumbers = matchingNumbers;
    }

    @JsonProperty("column")
    public int getColumn() {
        return column;
    }

    @JsonProperty("column")
    public void setColumn(int column) {
        this.column = column;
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
