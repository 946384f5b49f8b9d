/*
 * Holds a JSON body with two ordered banner arrays, one per mobile platform, for Jackson to read
 * and write. Any other top-level keys are kept in a side map when read and written back beside the
 * arrays, so a round trip keeps fields this class does not name.
 */
package cz.garrimex.loterie.model.banner;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "iosBanner",
        "androidBanner"
})
public class BannerResponse {
    // Starts as an empty list, so a body without this key gives an empty list, not null. Unlike
    // the check classes, the getter adds no fallback: after setIosBanner(null) it returns null,
    // and NON_NULL drops the key from output.
    @JsonProperty("iosBanner")
    private List<IosBanner> iosBanner = new ArrayList<>();
    @JsonProperty("androidBanner")
    private List<AndroidBanner> androidBanner = new ArrayList<>();

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("iosBanner")
    public List<IosBanner> getIosBanner() {
        return iosBanner;
    }

    @JsonProperty("iosBanner")
    public void setIosBanner(List<IosBanner> iosBanner) {
        this.iosBanner = iosBanner;
    }

    @JsonProperty("androidBanner")
    public List<AndroidBanner> getAndroidBanner() {
        return androidBanner;
    }

    @JsonProperty("androidBanner")
    public void setAndroidBanner(List<AndroidBanner> androidBanner) {
        this.androidBanner = androidBanner;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

}
