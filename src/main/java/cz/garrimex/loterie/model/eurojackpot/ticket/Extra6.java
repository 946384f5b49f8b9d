/*
 * Wraps a "tip" array of EurojackpotTip objects for Jackson binding and stores unrecognised keys
 * in a side map.
 */
package cz.garrimex.loterie.model.eurojackpot.ticket;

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
public class Extra6 {

    /**
     * Initialised empty, so a missing key gives an empty list rather than null. That empty list is
     * still written out, because NON_NULL drops only nulls.
     */
    @JsonProperty("tip")
    private List<EurojackpotTip> tip = new ArrayList<EurojackpotTip>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("tip")
    public List<EurojackpotTip> getTip() {
        return tip;
    }

    @JsonProperty("tip")
    public void setTip(List<EurojackpotTip> tip) {
        this.tip = tip;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Jackson calls this once per unknown key.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
