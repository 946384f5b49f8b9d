/*
 * Binds one record with id, draw_date, six c values and six each of pv and vv to fields. Jackson
 * fills them through the annotated setters and writes them back through the getters in the
 * @JsonPropertyOrder sequence. Every numeric key is an int here, including vv1 to vv6. Unknown
 * keys are kept in additionalProperties and written back after the declared ones. Reading
 * draw_date never returns null, which changes what serialization emits for a record without a
 * date.
 */
package cz.garrimex.loterie.model.eurojackpot.drawn;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL has nothing to drop in practice. The ints are primitives and the draw_date getter
 * replaces null, so every listed key is always written.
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
        "c6",
        "pv1",
        "pv2",
        "pv3",
        "pv4",
        "pv5",
        "pv6",
        "vv1",
        "vv2",
        "vv3",
        "vv4",
        "vv5",
        "vv6"
})
public class Extra6 {

    // c1 to c6 are taken from the payload as they come, with 0 when a key is missing and no check
    // on range, order or repeats.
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
    @JsonProperty("pv6")
    private int pv6;
    // Unlike the long vv fields of Eurojackpot, these are ints, so a value above 2147483647 makes
    // Jackson fail the record instead of storing it.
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
    @JsonProperty("vv6")
    private int vv6;
    // Unknown keys collect here in HashMap order. The any-getter hands the map out as it is, so
    // changes made outside show up in the output.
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

    // A missing date is turned into an empty string and stored, so the object changes on its first
    // read. It then serializes draw_date as an empty value instead of omitting it, so callers
    // should test for emptiness, not null.
    @JsonProperty("draw_date")
    public String getDrawDate() {
        if (drawDate == null) {
            // new String() builds a separate empty instance, so identity checks against a literal
            // empty string fail; compare with isEmpty or equals.
            drawDate = new String();
        }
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

    @JsonProperty("c6")
    public int getC6() {
        return c6;
    }

    @JsonProperty("c6")
    public void setC6(int c6) {
        this.c6 = c6;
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

    @JsonProperty("pv6")
    public int getPv6() {
        return pv6;
    }

    @JsonProperty("pv6")
    public void setPv6(int pv6) {
        this.pv6 = pv6;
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

    @JsonProperty("vv6")
    public int getVv6() {
        return vv6;
    }

    @JsonProperty("vv6")
    public void setVv6(int vv6) {
        this.vv6 = vv6;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A later duplicate of the same unknown key replaces the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
