/*
 * Maps a banner JSON object with its image, link and validity bounds, all kept as raw strings.
 * Other keys are stored in additionalProperties and written back on output.
 */
package cz.garrimex.loterie.model.banner;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL leaves any unset string field out when this is written, instead of emitting null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AndroidBanner {

    @JsonProperty("image")
    private String image;
    @JsonProperty("link")
    private java.lang.String link;
    /**
     * valid_from and valid_to stay as the text received; nothing in this class parses or checks
     * them.
     */
    @JsonProperty("valid_from")
    private java.lang.String validFrom;
    @JsonProperty("valid_to")
    private java.lang.String validTo;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    @JsonProperty("link")
    public java.lang.String getLink() {
        return link;
    }

    @JsonProperty("link")
    public void setLink(java.lang.String link) {
        this.link = link;
    }

    @JsonProperty("valid_from")
    public java.lang.String getValidFrom() {
        return validFrom;
    }

    @JsonProperty("valid_from")
    public void setValidFrom(java.lang.String validFrom) {
        this.validFrom = validFrom;
    }

    @JsonProperty("valid_to")
    public java.lang.String getValidTo() {
        return validTo;
    }

    @JsonProperty("valid_to")
    public void setValidTo(java.lang.String validTo) {
        this.validTo = validTo;
    }

    /**
     * Returns the live map, not a copy.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A later duplicate of an unknown key replaces the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
