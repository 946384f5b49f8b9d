/*
 * Jackson model of a data object holding a hash and a content string. Keys other than those two
 * are collected by the any-setter and written back through the any-getter, so they survive a read
 * and write.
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
 * Null hash or content is left out of the output instead of being written as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Data {

    @JsonProperty("hash")
    private String hash;
    @JsonProperty("content")
    private String content;
    /**
     * Excluded as a key of its own; its entries are written flat through the any-getter.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("hash")
    public String getHash() {
        return hash;
    }

    @JsonProperty("hash")
    public void setHash(String hash) {
        this.hash = hash;
    }

    @JsonProperty("content")
    public String getContent() {
        return content;
    }

    @JsonProperty("content")
    public void setContent(String content) {
        this.content = content;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the same map instance, so changes made by callers appear in later output.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key replaces the earlier value.
        this.additionalProperties.put(name, value);
    }

}
