/*
 * Maps one JSON object with two integer lists, "figures" and "sums", plus integer "stake" and
 * "column" members. Members it does not declare are collected by the any-setter and emitted again
 * by the any-getter.
 */
package cz.garrimex.loterie.model.kostky.ticket;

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
public class Tip {

    /**
     * Starts null rather than as an empty list, so when the JSON omits it, NON_NULL also omits it
     * on output.
     */
    @JsonProperty("figures")
    private java.util.List<java.lang.Integer> figures;
    @JsonProperty("sums")
    private java.util.List<java.lang.Integer> sums;
    /**
     * Primitive, so absent input leaves 0 and the value is always serialized.
     */
    @JsonProperty("stake")
    private int stake;
    @JsonProperty("column")
    private int column;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("figures")
    public java.util.List<java.lang.Integer> getFigures() {
        return figures;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getFigures.
     */
    @JsonProperty("figures")
    public void setFigures(java.util.List<java.lang.Integer> figures) {
        this.figures = figures;
    }

    @JsonProperty("sums")
    public java.util.List<java.lang.Integer> getSums() {
        return sums;
    }

    @JsonProperty("sums")
    public void setSums(java.util.List<java.lang.Integer> sums) {
        this.sums = sums;
    }

    @JsonProperty("stake")
    public int getStake() {
        return stake;
    }

    @JsonProperty("stake")
    public void setStake(int stake) {
        this.stake = stake;
    }

    @JsonProperty("column")
    public int getColumn() {
        return column;
    }

    @JsonProperty("column")
    public void setColumn(int column) {
        this.column = column;
    }

    /**
     * Returns the live map, not a copy, so entries a caller adds are serialized as extra top-level
     * members.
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
