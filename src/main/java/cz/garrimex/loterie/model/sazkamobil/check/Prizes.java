/*
 * Groups two nested objects under draw1 and draw2, each created on first read if absent. Any other
 * keys are kept in a side map and written back.
 */
package cz.garrimex.loterie.model.sazkamobil.check;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"draw1", "draw2"})
public class Prizes {

    // Unlike the lists in MatchingNumbers, these start null, so a key absent from the input stays
    // null until its getter runs.
    @JsonProperty("draw1")
    private Draw1 draw1;

    @JsonProperty("draw2")
    private Draw2 draw2;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Because serialization reads through this getter and it creates Draw1 when the field is null,
    // draw1 is always written despite NON_NULL.
    @JsonProperty("draw1")
    public Draw1 getDraw1() {
        if (draw1 == null) {
            draw1 = new Draw1();
        }
        return draw1;
    }

    @JsonProperty("draw1")
    public void setDraw1(Draw1 draw1) {
        this.draw1 = draw1;
    }

    @JsonProperty("draw2")
    public Draw2 getDraw2() {
        if (draw2 == null) {
            draw2 = new Draw2();
        }
        return draw2;
    }

    @JsonProperty("draw2")
    public void setDraw2(Draw2 draw2) {
        this.draw2 = draw2;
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
