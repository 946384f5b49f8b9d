/*
 * Holds the "sazkamobil" array as a list of Sazkamobil entries, each carrying its own draw date
 * and results. Extra members are preserved through the any-setter and any-getter pair.
 */
package cz.garrimex.loterie.model.sazkamobil.check;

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
public class TicketCheckResults {

    /**
     * Empty by default, so callers get an empty list rather than null when the member is absent.
     */
    @JsonProperty("sazkamobil")
    private List<Sazkamobil> sazkamobil = new ArrayList<Sazkamobil>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("sazkamobil")
    public List<Sazkamobil> getSazkamobil() {
        return sazkamobil;
    }

    @JsonProperty("sazkamobil")
    public void setSazkamobil(List<Sazkamobil> sazkamobil) {
        this.sazkamobil = sazkamobil;
    }

    /**
     * The map returned is the field itself, so edits made through it change what is serialized.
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
