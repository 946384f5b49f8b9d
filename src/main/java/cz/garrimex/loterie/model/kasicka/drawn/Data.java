/*
 * Holds the drawn numbers and the prize table of one draw result for Jackson JSON mapping. Unlike
 * the check package's Data, its getters return the fields as stored. Either field may therefore be
 * null when the JSON lacks the property, and NON_NULL then leaves it out when writing. Unknown
 * properties are kept in additionalProperties.
 */
package cz.garrimex.loterie.model.kasicka.drawn;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "drawn_numbers",
    "prize_table"
})
public class Data {

    @JsonProperty("drawn_numbers")
    private DrawnNumbers drawnNumbers;
    @JsonProperty("prize_table")
    private PrizeTable prizeTable;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The drawnNumbers
     */
    @JsonProperty("drawn_numbers")
    public DrawnNumbers getDrawnNumbers() {
        // Returns null when drawn_numbers was absent or null in the input, so callers must check.
        return drawnNumbers;
    }

    /**
     * 
     * @param drawnNumbers
     *     The drawn_numbers
     */
    @JsonProperty("drawn_numbers")
    public void setDrawnNumbers(DrawnNumbers drawnNumbers) {
        this.drawnNumbers = drawnNumbers;
    }

    /**
     * 
     * @return
     *     The prizeTable
     */
    @JsonProperty("prize_table")
    public PrizeTable getPrizeTable() {
        // Likewise returns null when prize_table is missing.
        return prizeTable;
    }

    /**
     * 
     * @param prizeTable
     *     The prize_table
     */
    @JsonProperty("prize_table")
    public void setPrizeTable(PrizeTable prizeTable) {
        this.prizeTable = prizeTable;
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
