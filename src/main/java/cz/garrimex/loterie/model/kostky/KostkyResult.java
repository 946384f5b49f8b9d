/*
 * Jackson model of one draw result: a ResultNumbers object under the JSON key "kostky" and an
 * integer "drawn_at" value, with unknown keys collected in a map and written back on output.
 */
package cz.garrimex.loterie.model.kostky;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class KostkyResult{

    /**
     * The field keeps an m prefix but the JSON key is "kostky" and the accessors are
     * getResultNumbers and setResultNumbers; all three annotations must name the same key to stay
     * bound.
     */
    @JsonProperty("kostky")
    private ResultNumbers mResultNumbers;

    /**
     * Primitive int, so a missing "drawn_at" leaves it at 0.
     */
    @JsonProperty("drawn_at")
    private int drawnAt;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The mResultNumbers
     */
    @JsonProperty("kostky")
    public ResultNumbers getResultNumbers() {
        // Lazy default: reading never yields null, even when the response had no "kostky" member.
        if( mResultNumbers == null ) {
            mResultNumbers = new ResultNumbers();
        }
        return mResultNumbers;
    }

    /**
     * @param mResultNumbers The kostky
     */
    @JsonProperty("kostky")
    public void setResultNumbers(ResultNumbers mResultNumbers) {
        this.mResultNumbers = mResultNumbers;
    }

    /**
     * @return The drawnAt
     */
    @JsonProperty("drawn_at")
    public int getDrawnAt() {
        return drawnAt;
    }

    /**
     * @param drawnAt The drawn_at
     */
    @JsonProperty("drawn_at")
    public void setDrawnAt(int drawnAt) {
        this.drawnAt = drawnAt;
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
