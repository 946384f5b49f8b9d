/*
 * Binds one ticket column, made up of its int index and a nested Numbers object, with unknown keys
 * kept in a side map. Instances sit in the "tip" list of EurojackpotTicket_.
 */
package cz.garrimex.loterie.model.eurojackpot.ticket;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Tip {

    /**
     * Defaults to 0 when the key is absent. NON_NULL never omits it, because an int cannot be
     * null.
     */
    @JsonProperty("column")
    private int column;
    /**
     * Fully qualified type. Null when the key is absent, and then left out of the output.
     */
    @JsonProperty("numbers")
    private cz.garrimex.loterie.model.eurojackpot.ticket.Numbers numbers;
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
    public cz.garrimex.loterie.model.eurojackpot.ticket.Numbers getNumbers() {
        return numbers;
    }

    @JsonProperty("numbers")
    public void setNumbers(cz.garrimex.loterie.model.eurojackpot.ticket.Numbers numbers) {
        this.numbers = numbers;
    }

    /**
     * Returns the live map, which Jackson writes back as extra top-level keys.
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
