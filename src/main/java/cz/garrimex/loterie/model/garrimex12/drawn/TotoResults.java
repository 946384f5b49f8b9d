/*
 * Binds the "toto_results" object, whose one known key "toto_garrimex" maps to a TotoGarrimex. Any
 * other key is held in additionalProperties and written back beside it on serialization.
 */
package cz.garrimex.loterie.model.garrimex12.drawn;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the results-side twin of TotoOffer and wraps the same TotoGarrimex type.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "toto_garrimex"
})
public class TotoResults {
    @JsonProperty("toto_garrimex")
    private TotoGarrimex totoGarrimex;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("toto_garrimex")
    public TotoGarrimex getTotoGarrimex() {
        // A missing toto_garrimex yields an empty TotoGarrimex stored here, so callers never get null.
        if (totoGarrimex == null) {
            totoGarrimex = new TotoGarrimex();
        }
        return totoGarrimex;
    }

    @JsonProperty("toto_garrimex")
    public void setTotoGarrimex(TotoGarrimex totoGarrimex) {
        // Setting null is undone by the next getTotoGarrimex() call, which puts an empty
        // TotoGarrimex back. Serialization reads through that getter, so the key is written as an
        // empty object rather than omitted.
        this.totoGarrimex = totoGarrimex;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Called once for each unknown key during deserialization. A repeated name overwrites the
        // earlier value.
        this.additionalProperties.put(name, value);
    }
}
