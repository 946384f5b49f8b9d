/*
 * Describes one ticket column: its column type, the chosen numbers and the stakes, bound to
 * snake_case JSON keys. Extra keys are stored in a map.
 */
package cz.garrimex.loterie.model.kasicka.ticket;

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
     * A primitive, so it is always written, as 0 when never set.
     */
    @JsonProperty("column_type")
    private int columnType;
    /**
     * Unlike the check-side Tip, numbers and stakes have no initializer. Both stay null until set
     * and are then omitted from the serialized JSON by NON_NULL.
     */
    @JsonProperty("numbers")
    private java.util.List<java.lang.Integer> numbers;
    @JsonProperty("stakes")
    private java.util.List<java.lang.Integer> stakes;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("column_type")
    public int getColumnType() {
        return columnType;
    }

    @JsonProperty("column_type")
    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }

    @JsonProperty("numbers")
    public java.util.List<java.lang.Integer> getNumbers() {
        return numbers;
    }

    @JsonProperty("numbers")
    public void setNumbers(java.util.List<java.lang.Integer> numbers) {
        this.numbers = numbers;
    }

    @JsonProperty("stakes")
    public java.util.List<java.lang.Integer> getStakes() {
        return stakes;
    }

    @JsonProperty("stakes")
    public void setStakes(java.util.List<java.lang.Integer> stakes) {
        this.stakes = stakes;
    }

    /**
     * Entries in this map are emitted as top-level keys beside column_type, numbers and stakes.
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
