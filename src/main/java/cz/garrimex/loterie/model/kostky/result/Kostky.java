/*
 * Holds one result record: an id, draw_date and time strings, six integer values c1 to c6 and a
 * figures list, mapped to and from JSON by Jackson. Its keys and their order match the archive
 * record, with figures added at the end. Its getters for reference fields replace null with an
 * empty string or an empty list and store it. Every declared key therefore appears on output even
 * though the class leaves out null values, and unknown keys read from JSON are written back
 * alongside them.
 */
package cz.garrimex.loterie.model.kostky.result;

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
        "id",
        "draw_date",
        "time",
        "c1",
        "c2",
        "c3",
        "c4",
        "c5",
        "c6",
        "figures"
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
    @JsonProperty("draw_date")
    private String drawDate;
    @JsonProperty("id")
    private int id;
    @JsonProperty("time")
    private String time;
    // Starts empty instead of null, so a record read from JSON without figures still gives a list
    // to iterate.
    @JsonProperty("figures")
    private List<Integer> figures = new ArrayList<Integer>();
    // Ignored by normal mapping; setAdditionalProperty fills it with every JSON key not declared
    // above.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     *  No args constructor for use in serialization
     */

    public Kostky() {
    }

    /**
     * @return
     * The id
     */
    @JsonProperty("id")
    public int getId() {
        return id;
    }

    /**
     * @param id
     * The id
     */
    @JsonProperty("id")
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return
     * The drawDate
     */
    @JsonProperty("draw_date")
    public String getDrawDate() {
        // An unset or null draw_date reads as an empty string, and storing it means later reads
        // return that same instance.
        if (drawDate == null) {
            drawDate = new String();
        }
        return drawDate;
    }

    /**
     * @param drawDate
     * The draw_date
     */
    @JsonProperty("draw_date")
    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    /**
     * @return
     * The time
     */
    @JsonProperty("time")
    public String getTime() {
        // Same null-to-empty-string rule as getDrawDate, so time is never left out of the output.
        if (time == null) {
            time = new String();
        }
        return time;
    }

    /**
     * @param time
     * The time
     */
    @JsonProperty("time")
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * @return
     * The c1
     */
    @JsonProperty("c1")
    public int getC1() {
        return c1;
    }

    /**
     * @param c1
     * The c1
     */
    @JsonProperty("c1")
    public void setC1(int c1) {
        this.c1 = c1;
    }

    /**
     * @return
     * The c2
     */
    @JsonProperty("c2")
    public int getC2() {
        return c2;
    }

    /**
     * @param c2
     * The c2
     */
    @JsonProperty("c2")
    public void setC2(int c2) {
        this.c2 = c2;
    }

    /**
     * @return
     * The c3
     */
    @JsonProperty("c3")
    public int getC3() {
        return c3;
    }

    /**
     * @param c3
     * The c3
     */
    @JsonProperty("c3")
    public void setC3(int c3) {
        this.c3 = c3;
    }

    /**
     * @return
     * The c4
     */
    @JsonProperty("c4")
    public int getC4() {
        return c4;
    }

    /**
     * @param c4
     * The c4
     */
    @JsonProperty("c4")
    public void setC4(int c4) {
        this.c4 = c4;
    }

    /**
     * @return
     * The c5
     */
    @JsonProperty("c5")
    public int getC5() {
        return c5;
    }

    /**
     * @param c5
     * The c5
     */
    @JsonProperty("c5")
    public void setC5(int c5) {
        this.c5 = c5;
    }

    /**
     * @return
     * The c6
     */
    @JsonProperty("c6")
    public int getC6() {
        return c6;
    }

    /**
     * @param c6
     * The c6
     */
    @JsonProperty("c6")
    public void setC6(int c6) {
        this.c6 = c6;
    }

    /**
     * @return
     * The figures
     */
    @JsonProperty("figures")
    public List<Integer> getFigures() {
        // Covers a null passed to setFigures; the stored list itself is returned, so adding to it
        // changes the record.
        if (figures == null) {
            figures = new ArrayList<Integer>();
        }
        return figures;
    }

    /**
     * @param figures
     * The figures
     */
    @JsonProperty("figures")
    public void setFigures(List<Integer> figures) {
        this.figures = figures;
    }

    // Its entries are written as top-level keys of this object, after the declared properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A key seen twice keeps its last value, since HashMap.put replaces the earlier entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
