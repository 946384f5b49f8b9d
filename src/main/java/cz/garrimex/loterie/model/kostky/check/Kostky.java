/*
 * Holds one checked entry: an id, six integer values c1 to c6, a draw_date string, a figures list
 * of integers, and the nested datum and zverejnit objects, all mapped to and from JSON by Jackson.
 * Every getter for a reference field swaps null for a fresh empty value and stores it. Callers can
 * therefore use the results without null checks, and those keys always appear in the output.
 * Undeclared keys are kept in a map and written back on output.
 */
package cz.garrimex.loterie.model.kostky.check;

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

/**
 * Output order is id, datum, zverejnit, c1 to c6, then figures; draw_date is not in this list, so
 * Jackson writes it after the listed keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "datum",
    "zverejnit",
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
    // datum and draw_date are separate properties with separate JSON keys, and setting one leaves
    // the other unchanged.
    @JsonProperty("datum")
    private Datum datum;
    @JsonProperty("draw_date")
    private String drawDate;
    @JsonProperty("id")
    private int id;
    @JsonProperty("zverejnit")
    private Zverejnit zverejnit;
    // Starts as an empty list rather than null, so an entry read from JSON without figures still
    // yields a usable list.
    @JsonProperty("figures")
    private List<Integer> figures = new ArrayList<Integer>();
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

    @JsonProperty("draw_date")
    public String getDrawDate() {
        // A missing draw_date comes back as an empty string instead of null. That string is
        // stored, so it is written out under draw_date instead of being dropped by the non-null
        // rule.
        if(drawDate == null) {
            drawDate = new String();
        }

        return drawDate;
    }

    @JsonProperty("draw_date")
    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    /**
     * 
     * @return
     *     The datum
     */
    @JsonProperty("datum")
    public Datum getDatum() {
        // Creates and keeps an empty Datum on the first read, so later reads share one instance
        // with any changes made through it.
        if (datum == null) {
            datum = new Datum();
        }

        return datum;
    }

    /**
     * 
     * @param datum
     *     The datum
     */
    @JsonProperty("datum")
    public void setDatum(Datum datum) {
        this.datum = datum;
    }

    /**
     * 
     * @return
     *     The zverejnit
     */
    @JsonProperty("zverejnit")
    public Zverejnit getZverejnit() {
        // Same lazy creation as getDatum; a null set through setZverejnit is replaced on the next
        // read.
        if (zverejnit == null) {
            zverejnit = new Zverejnit();
        }

        return zverejnit;
    }

    /**
     * 
     * @param zverejnit
     *     The zverejnit
     */
    @JsonProperty("zverejnit")
    public void setZverejnit(Zverejnit zverejnit) {
        this.zverejnit = zverejnit;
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

    /**
     * 
     * @return
     *     The figures
     */
    @JsonProperty("figures")
    public List<Integer> getFigures() {
        // Needed because setFigures accepts null; the stored list itself is returned, so adding to
        // it changes this entry.
        if (figures == null) {
            figures = new ArrayList<Integer>();
        }

        return figures;
    }

    /**
     * 
     * @param figures
     *     The figures
     */
    @JsonProperty("figures")
    public void setFigures(List<Integer> figures) {
        // Stores the given list as is, so later changes the caller makes to that list show in this
        // entry.
        this.figures = figures;
    }

    // Returns the map itself; its entries are written as top-level keys of this object.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
