/*
 * Jackson model of a tickets response: a status string and a nested Data object, which Data's own
 * mapping parses. Unmapped keys are kept in additionalProperties and written back next to the
 * known ones.
 */
package cz.garrimex.loterie.database.server.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * Null status or data is omitted when writing.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TicketsResponse {

    @JsonProperty("status")
    private String status;
    @JsonProperty("data")
    private Data data;
    /**
     * Ignored as a property; the any-getter writes its entries at the top level.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("data")
    public Data getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(Data data) {
        this.data = data;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Hands out the map itself, not a copy, so edits change what is serialised.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A second value for the same unknown key replaces the first.
        this.additionalProperties.put(name, value);
    }

}
