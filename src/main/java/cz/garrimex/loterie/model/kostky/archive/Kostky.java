/*
 * Holds one record of six integer values c1 to c6, an id, a draw_date string and a time string,
 * which Jackson maps to and from JSON through the annotated accessors. JSON keys follow the names
 * in the annotations, and output writes them in the order id, draw_date, time, then c1 to c6. Keys
 * the class does not declare are collected on reading and written back on output, so a
 * read-and-write round trip keeps them. The getters have no lazy defaults, so unset strings come
 * back as null.
 */
package cz.garrimex.loterie.model.kostky.archive;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Null values are left out on output, which here can only drop draw_date and time; the int fields
 * are primitives and are always written, as 0 when never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "draw_date",
        "time",
        "c1",
        "c2",
        "c3",
        "c4",
        "c5",
        "c6"
})
public class Kostky {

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
    // Kept as raw text with no date parsing or format check, so any string in the JSON is
    // accepted.
    @JsonProperty("draw_date")
    private String drawDate;
    @JsonProperty("id")
    private int id;
    @JsonProperty("time")
    private String time;
    // Catch-all for JSON keys with no matching property; it is ignored by normal mapping, so it is
    // not written as a key of its own.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public Kostky() {
    }

    /**
     * 
     * @return
     *     The id
     */
    @JsonProperty("id")
    public int getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    @JsonProperty("id")
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The drawDate
     */
    @JsonProperty("draw_date")
    public String getDrawDate() {
        // Returns null when draw_date was never set or was missing from the JSON.
        return drawDate;
    }

    /**
     * 
     * @param drawDate
     *     The draw_date
     */
    @JsonProperty("draw_date")
    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    /**
     * 
     * @return
     *     The time
     */
    @JsonProperty("time")
    public String getTime() {
        return time;
    }

    /**
     * 
     * @param time
     *     The time
     */
    @JsonProperty("time")
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 
     * @return
     *     The c1
     */
    @JsonProperty("c1")
    public int getC1() {
        return c1;
    }

    /**
     * 
     * @param c1
     *     The c1
     */
    @JsonProperty("c1")
    public void setC1(int c1) {
        this.c1 = c1;
    }

    /**
     * 
     * @return
     *     The c2
     */
    @JsonProperty("c2")
    public int getC2() {
        return c2;
    }

    /**
     * 
     * @param c2
     *     The c2
     */
    @JsonProperty("c2")
    public void setC2(int c2) {
        this.c2 = c2;
    }

    /**
     * 
     * @return
     *     The c3
     */
    @JsonProperty("c3")
    public int getC3() {
        return c3;
    }

    /**
     * 
     * @param c3
     *     The c3
     */
    @JsonProperty("c3")
    public void setC3(int c3) {
        this.c3 = c3;
    }

    /**
     * 
     * @return
     *     The c4
     */
    @JsonProperty("c4")
    public int getC4() {
        return c4;
    }

    /**
     * 
     * @param c4
     *     The c4
     */
    @JsonProperty("c4")
    public void setC4(int c4) {
        this.c4 = c4;
    }

    /**
     * 
     * @return
     *     The c5
     */
    @JsonProperty("c5")
    public int getC5() {
        return c5;
    }

    /**
     * 
     * @param c5
     *     The c5
     */
    @JsonProperty("c5")
    public void setC5(int c5) {
        this.c5 = c5;
    }

    /**
     * 
     * @return
     *     The c6
     */
    @JsonProperty("c6")
    public int getC6() {
        return c6;
    }

    /**
     * 
     * @param c6
     *     The c6
     */
    @JsonProperty("c6")
    public void setC6(int c6) {
        this.c6 = c6;
    }

    // Entries are written as top-level keys of this object, not nested under a key of their own;
    // the map itself is returned, so a caller's changes show up in the next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each unknown key; a key seen twice keeps its last value, because
    // HashMap.put replaces the earlier entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
