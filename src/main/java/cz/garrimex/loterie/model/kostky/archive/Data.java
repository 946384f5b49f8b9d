/*
 * Middle layer of the archive payload: KostkyArchive's "data" key binds here, and this object's
 * "archive" key binds to Archive, which holds the Kostky list. A reader therefore goes through
 * getData().getArchive().getKostky().
 */
package cz.garrimex.loterie.model.kostky.archive;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Data {

    /**
     * Null when "archive" is absent from the input; getArchive() then returns null and the key is
     * skipped on output.
     */
    @JsonProperty("archive")
    private Archive archive;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("archive")
    public Archive getArchive() {
        return archive;
    }

    @JsonProperty("archive")
    public void setArchive(Archive archive) {
        this.archive = archive;
    }

    /**
     * Unknown keys at this level of the archive payload collect here.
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
