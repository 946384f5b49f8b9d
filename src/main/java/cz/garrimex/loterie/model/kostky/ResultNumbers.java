/*
 * Jackson model holding six integer members c1 to c6, an integer id and a list of integers under
 * "figures". Every value except the list is a primitive int, so absent keys read as 0 and each int
 * is always written; the list is created on demand. Unknown keys are kept in a map and written
 * back.
 */
package cz.garrimex.loterie.model.kostky;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResultNumbers {

    /**
     * Each of c1 to c6 is bound to the identically named JSON key; no validation or range check is
     * applied on set.
     */
    @JsonProperty("c1")
    private int c1;

    @JsonProperty("c2")
    private int c2;

    @JsonProperty("c3")
    private int c3;

    @JsonProperty("c4")
    private int c4;

    @JsonProperty("c5")
    private int c5;

    @JsonProperty("c6")
    private int c6;

    /**
     * Primitive int, so a missing "id" reads as 0 and cannot be told apart from an explicit 0.
     */
    @JsonProperty("id")
    private int id;

    /**
     * Starts as an empty list; setFigures may replace it with another list or with null.
     */
    @JsonProperty("figures")
    private List<Integer> figures = new ArrayList<>();

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The id
     */
    @JsonProperty("id")
    public int getId() {
        return id;
    }

    /**
     * @param id The id
     */
    @JsonProperty("id")
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return The c1
     */
    @JsonProperty("c1")
    public int getC1() {
        return c1;
    }

    /**
     * @param c1 The c1
     */
    @JsonProperty("c1")
    public void setC1(int c1) {
        this.c1 = c1;
    }

    /**
     * @return The c2
     */
    @JsonProperty("c2")
    public int getC2() {
        return c2;
    }

    /**
     * @param c2 The c2
     */
    @JsonProperty("c2")
    public void setC2(int c2) {
        this.c2 = c2;
    }

    /**
     * @return The c3
     */
    @JsonProperty("c3")
    public int getC3() {
        return c3;
    }

    /**
     * @param c3 The c3
     */
    @JsonProperty("c3")
    public void setC3(int c3) {
        this.c3 = c3;
    }

    /**
     * @return The c4
     */
    @JsonProperty("c4")
    public int getC4() {
        return c4;
    }

    /**
     * @param c4 The c4
     */
    @JsonProperty("c4")
    public void setC4(int c4) {
        this.c4 = c4;
    }

    /**
     * @return The c5
     */
    @JsonProperty("c5")
    public int getC5() {
        return c5;
    }

    /**
     * @param c5 The c5
     */
    @JsonProperty("c5")
    public void setC5(int c5) {
        this.c5 = c5;
    }

    /**
     * @return The c6
     */
    @JsonProperty("c6")
    public int getC6() {
        return c6;
    }

    /**
     * @param c6 The c6
     */
    @JsonProperty("c6")
    public void setC6(int c6) {
        this.c6 = c6;
    }

    /**
     * @return The figures
     */
    @JsonProperty("figures")
    public List<Integer> getFigures() {
        // Replaces null with a new empty list and stores it, so the returned list is the live
        // field and additions made through it are serialized.
        if (figures == null) {
            figures = new ArrayList<>();
        }
        return figures;
    }

    /**
     * @param figures The figures
     */
    @JsonProperty("figures")
    public void setFigures(List<Integer> figures) {
        this.figures = figures;
    }

    /**
     * Returns the live map; its entries are written as top-level JSON members alongside the named
     * ones, in HashMap iteration order.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A key seen twice keeps the last value, since put overwrites.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
