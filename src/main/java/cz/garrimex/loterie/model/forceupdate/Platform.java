/*
 * Carries one platform's update information: a version number, a message, a download link and a
 * forced flag. Jackson fills the fields from snake_case keys. Anything else is stored in the
 * additional-properties map and written back out on serialization.
 */
package cz.garrimex.loterie.model.forceupdate;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Platform {

    /**
     * A primitive, so a missing "version" becomes 0, which is below any positive version value.
     */
    @JsonProperty("version")
    private int version;
    @JsonProperty("message")
    private java.lang.String message;
    /**
     * Kept as the string given in the JSON; nothing here checks its form.
     */
    @JsonProperty("download_link")
    private java.lang.String downloadLink;
    /**
     * A boxed Boolean, so it stays null when "forced" is absent. Unboxing it straight to boolean
     * would then throw NullPointerException, so test for null first.
     */
    @JsonProperty("forced")
    private java.lang.Boolean forced;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("version")
    public int getVersion() {
        return version;
    }

    @JsonProperty("version")
    public void setVersion(int version) {
        this.version = version;
    }

    @JsonProperty("message")
    public java.lang.String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(java.lang.String message) {
        this.message = message;
    }

    @JsonProperty("download_link")
    public java.lang.String getDownloadLink() {
        return downloadLink;
    }

    @JsonProperty("download_link")
    public void setDownloadLink(java.lang.String downloadLink) {
        this.downloadLink = downloadLink;
    }

    @JsonProperty("forced")
    public java.lang.Boolean getForced() {
        return forced;
    }

    @JsonProperty("forced")
    public void setForced(java.lang.Boolean forced) {
        this.forced = forced;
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
