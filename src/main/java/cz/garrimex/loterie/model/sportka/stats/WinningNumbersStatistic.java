/*
 * Lists the per-number statistics under the key sportka, each entry being a number with its
 * frequency as defined in Sportka. Any key other than sportka is kept in the map.
 */
package cz.garrimex.loterie.model.sportka.stats;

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
public class WinningNumbersStatistic {

    /**
     * Defaults to an empty list, so a missing key gives zero entries; the list is mutable and
     * shared with callers through the getter.
     */
    @JsonProperty("sportka")
    private List<Sportka> sportka = new ArrayList<Sportka>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("sportka")
    public List<Sportka> getSportka() {
        return sportka;
    }

    @JsonProperty("sportka")
    public void setSportka(List<Sportka> sportka) {
        // Stores the caller's list reference as is, so later changes to that list show through
        // this object.
        this.sportka = sportka;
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
