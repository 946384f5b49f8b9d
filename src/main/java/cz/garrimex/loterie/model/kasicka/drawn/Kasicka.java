/*
 * Describes one Kasicka draw as read from JSON: its id, draw date, draw number, public draw id and
 * six integers c1 to c6. Plain getters and setters map each field to the JSON name in
 * @JsonProperty, and unknown properties are kept in additionalProperties. compareTo sorts
 * instances by id in ascending order, so a list of draws can be ordered with Collections.sort.
 */
package cz.garrimex.loterie.model.kasicka.drawn;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "draw_date",
    "draw",
    "public_draw_id",
    "c1",
    "c2",
    "c3",
    "c4",
    "c5",
    "c6"
})
public class Kasicka implements Comparable<Kasicka>{

    @JsonProperty("id")
    private int id;
    @JsonProperty("draw_date")
    private String drawDate;
    @JsonProperty("draw")
    private int draw;
    @JsonProperty("public_draw_id")
    private int publicDrawId;
    // c1 to c6 are read and written as separate properties, in the order listed in
    // @JsonPropertyOrder.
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
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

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
     *     The draw
     */
    @JsonProperty("draw")
    public int getDraw() {
        return draw;
    }

    /**
     * 
     * @param draw
     *     The draw
     */
    @JsonProperty("draw")
    public void setDraw(int draw) {
        this.draw = draw;
    }

    /**
     * 
     * @return
     *     The publicDrawId
     */
    @JsonProperty("public_draw_id")
    public int getPublicDrawId() {
        return publicDrawId;
    }

    /**
     * 
     * @param publicDrawId
     *     The public_draw_id
     */
    @JsonProperty("public_draw_id")
    public void setPublicDrawId(int publicDrawId) {
        this.publicDrawId = publicDrawId;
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

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Receives every property not named above; a repeated name keeps only the last value.
        this.additionalProperties.put(name, value);
    }

    @Override
    public int compareTo(Kasicka another) {
        // Comparisons are used instead of subtracting ids, so extreme values still sort correctly:
        // for Integer.MIN_VALUE against 1, subtraction would overflow to a positive number, while
        // this returns -1. Equal ids give 0 even for different draws, so a TreeSet ordered this
        // way keeps only one Kasicka per id. A null argument throws NullPointerException.
        return getId() < another.getId()? -1 : getId() > another.getId() ? 1 : 0;
    }

}
