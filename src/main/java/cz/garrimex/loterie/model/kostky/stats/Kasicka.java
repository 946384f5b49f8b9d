/*
 * Groups two statistics lists read from JSON: "sums" as Sum objects, and "figures" as Figure
 * entries that each carry a title and frequency. Other keys are kept in a map and written back as
 * top-level properties.
 */
package cz.garrimex.loterie.model.kostky.stats;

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
public class Kasicka {

    /**
     * Both lists start empty rather than null, so callers can loop over either without a check,
     * and the output shows [] when no data was set.
     */
    @JsonProperty("sums")
    private List<Sum> sums = new ArrayList<Sum>();
    @JsonProperty("figures")
    private List<Figure> figures = new ArrayList<Figure>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("sums")
    public List<Sum> getSums() {
        return sums;
    }

    @JsonProperty("sums")
    public void setSums(List<Sum> sums) {
        this.sums = sums;
    }

    @JsonProperty("figures")
    public List<Figure> getFigures() {
        return figures;
    }

    /**
     * Stores the given reference, so later changes to the caller's list show up here.
     */
    @JsonProperty("figures")
    public void setFigures(List<Figure> figures) {
        this.figures = figures;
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
