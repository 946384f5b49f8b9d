/*
 * Binds one ticket column, with an int column index and the list of chosen numbers. The index is
 * always written, while numbers is dropped when null.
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
public class Tip {

    /**
     * Defaults to 0 when absent, so a tip without a column key looks like column 0.
     */
    @JsonProperty("column")
    private int column;
    /**
     * Starts as null rather than an empty list, so callers reading it must handle null when the
     * key was missing.
     */
    @JsonProperty("numbers")
    private java.util.List<java.lang.Integer> numbers;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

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
        // No length, order or range rule is applied; whatever array the JSON holds is kept.
        this.numbers = numbers;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Extra per-column keys end up here and are written back beside column and numbers.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
