/*
 * Holds one JSON object with an integer id, a draw_date string and fifteen integer values under
 * the keys c1 to c5, vv1 to vv5 and pv1 to pv5. Jackson annotations on both the fields and the
 * accessors bind each of these to its key. Any other key is caught by the any-setter into
 * additionalProperties and written back beside the named keys by the any-getter, so an object read
 * and written again keeps keys it does not model. Instances are the elements of the eurosance list
 * in Extras.
 */
package cz.garrimex.loterie.model.euromiliony.drawn;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * The written key order is id, draw_date, then the c, vv and pv groups, which differs from the
 * field declaration order below. NON_NULL leaves out null values only, and since a primitive is
 * never null, every int property is always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "draw_date",
    "c1",
    "c2",
    "c3",
    "c4",
    "c5",
    "vv1",
    "vv2",
    "vv3",
    "vv4",
    "vv5",
    "pv1",
    "pv2",
    "pv3",
    "pv4",
    "pv5"
})
public class Eurosance {

    // Primitive ints default to 0, so a key missing from the input leaves 0, and that cannot be
    // told apart from an explicit 0.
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
    @JsonProperty("draw_date")
    private String drawDate;
    @JsonProperty("id")
    private int id;
    @JsonProperty("pv1")
    private int pv1;
    @JsonProperty("pv2")
    private int pv2;
    @JsonProperty("pv3")
    private int pv3;
    @JsonProperty("pv4")
    private int pv4;
    @JsonProperty("pv5")
    private int pv5;
    @JsonProperty("vv1")
    private int vv1;
    @JsonProperty("vv2")
    private int vv2;
    @JsonProperty("vv3")
    private int vv3;
    @JsonProperty("vv4")
    private int vv4;
    @JsonProperty("vv5")
    private int vv5;
    // Keeps keys that no field maps. A HashMap does not keep input order, and a repeated key
    // replaces the earlier value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("id")
    public int getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(int id) {
        this.id = id;
    }

    @JsonProperty("draw_date")
    public String getDrawDate() {
        // A null date, whether never set or set through setDrawDate(null), is replaced by an empty
        // string and stored, so callers always get a non-null String and later reads see the same
        // value.
        if (drawDate == null)
            drawDate = new String();

        return drawDate;
    }

    @JsonProperty("draw_date")
    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    @JsonProperty("c1")
    public int getC1() {
        return c1;
    }

    @JsonProperty("c1")
    public void setC1(int c1) {
        this.c1 = c1;
    }

    @JsonProperty("c2")
    public int getC2() {
        return c2;
    }

    @JsonProperty("c2")
    public void setC2(int c2) {
        this.c2 = c2;
    }

    @JsonProperty("c3")
    public int getC3() {
        return c3;
    }

    @JsonProperty("c3")
    public void setC3(int c3) {
        this.c3 = c3;
    }

    @JsonProperty("c4")
    public int getC4() {
        return c4;
    }

    @JsonProperty("c4")
    public void setC4(int c4) {
        this.c4 = c4;
    }

    @JsonProperty("c5")
    public int getC5() {
        return c5;
    }

    @JsonProperty("c5")
    public void setC5(int c5) {
        this.c5 = c5;
    }

    @JsonProperty("vv1")
    public int getVv1() {
        return vv1;
    }

    @JsonProperty("vv1")
    public void setVv1(int vv1) {
        this.vv1 = vv1;
    }

    @JsonProperty("vv2")
    public int getVv2() {
        return vv2;
    }

    @JsonProperty("vv2")
    public void setVv2(int vv2) {
        this.vv2 = vv2;
    }

    @JsonProperty("vv3")
    public int getVv3() {
        return vv3;
    }

    @JsonProperty("vv3")
    public void setVv3(int vv3) {
        this.vv3 = vv3;
    }

    @JsonProperty("vv4")
    public int getVv4() {
        return vv4;
    }

    @JsonProperty("vv4")
    public void setVv4(int vv4) {
        this.vv4 = vv4;
    }

    @JsonProperty("vv5")
    public int getVv5() {
        return vv5;
    }

    @JsonProperty("vv5")
    public void setVv5(int vv5) {
        this.vv5 = vv5;
    }

    @JsonProperty("pv1")
    public int getPv1() {
        return pv1;
    }

    @JsonProperty("pv1")
    public void setPv1(int pv1) {
        this.pv1 = pv1;
    }

    @JsonProperty("pv2")
    public int getPv2() {
        return pv2;
    }

    @JsonProperty("pv2")
    public void setPv2(int pv2) {
        this.pv2 = pv2;
    }

    @JsonProperty("pv3")
    public int getPv3() {
        return pv3;
    }

    @JsonProperty("pv3")
    public void setPv3(int pv3) {
        this.pv3 = pv3;
    }

    @JsonProperty("pv4")
    public int getPv4() {
        return pv4;
    }

    @JsonProperty("pv4")
    public void setPv4(int pv4) {
        this.pv4 = pv4;
    }

    @JsonProperty("pv5")
    public int getPv5() {
        return pv5;
    }

    @JsonProperty("pv5")
    public void setPv5(int pv5) {
        this.pv5 = pv5;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so changes a caller makes show up in this
        // object and in its written form.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this once for each unrecognized key while reading; put overwrites any
        // value already stored under that name.
        this.additionalProperties.put(name, value);
    }

}
