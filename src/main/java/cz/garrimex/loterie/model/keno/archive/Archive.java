/*
 * Holds the "keno" array of an archive response as a list of Keno entries, keeping any other key
 * in a map. Data wraps this object under "archive".
 */
package cz.garrimex.loterie.model.keno.archive;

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
public class Archive {

    /**
     * Starts empty, so a missing "keno" key gives an empty list. Setting it to null makes NON_NULL
     * drop it on output.
     */
    @JsonProperty("keno")
    private List<Keno> keno = new ArrayList<Keno>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("keno")
    public List<Keno> getKeno() {
        return keno;
    }

    @JsonProperty("keno")
    public void setKeno(List<Keno> keno) {
        this.keno = keno;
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
