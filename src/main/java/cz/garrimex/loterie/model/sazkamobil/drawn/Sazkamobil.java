/*
 * Maps one flat JSON record onto a bean for Jackson to read and write: an int id, a string date,
 * four groups of five ints and two jackpot ints. Every property is bound on the field and on its
 * getter and setter under the same snake_case key. The listed property order matches the
 * declaration order and fixes the output order. Any undeclared key is collected by the any-setter
 * into a side map and emitted again by the any-getter, so unknown keys survive a round trip.
 */
package cz.garrimex.loterie.model.sazkamobil.drawn;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL can only drop draw_date here, and its getter never returns null. The 23 int properties
 * are primitives and are always written, as 0 when the input lacked them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"id", "draw_date", "c11", "c12", "c13", "c14", "c15", "c21", "c22", "c23", "c24", "c25", "pv1", "pv2", "pv3", "pv4", "pv5", "vv1", "vv2", "vv3", "vv4", "vv5", "jackpot", "actual_jackpot"})
public class Sazkamobil {

    // A primitive int, so a missing id reads as 0, which cannot be told apart from an explicit 0.
    @JsonProperty("id")
    private int id;
    // Kept as the raw string from the input; nothing here parses it, so any format passes through
    // unchanged.
    @JsonProperty("draw_date")
    private String drawDate;
    // c11 to c15 and c21 to c25 form two numbered groups of five ints. Each is a separate
    // property, and this class offers no array view of them.
    @JsonProperty("c11")
    private int c11;
    @JsonProperty("c12")
    private int c12;
    @JsonProperty("c13")
    private int c13;
    @JsonProperty("c14")
    private int c14;
    @JsonProperty("c15")
    private int c15;
    @JsonProperty("c21")
    private int c21;
    @JsonProperty("c22")
    private int c22;
    @JsonProperty("c23")
    private int c23;
    @JsonProperty("c24")
    private int c24;
    @JsonProperty("c25")
    private int c25;
    // pv1 to pv5 and vv1 to vv5 are two more groups of five ints stored as given. A JSON number
    // beyond the int range makes Jackson fail the read.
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
    // jackpot and actual_jackpot are separate ints, and nothing here relates one to the other.
    @JsonProperty("jackpot")
    private int jackpot;
    @JsonProperty("actual_jackpot")
    private int actualJackpot;
    // Holds keys outside the 24 declared ones. It is ignored as a property, so it is not written
    // as a nested object.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("id")
    public int getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(int id) {
        this.id = id;
    }

    // Stores an empty string when the field is null before returning it, so serializing an object
    // without a date writes "draw_date": "" instead of dropping the key.
    @JsonProperty("draw_date")
    public String getDrawDate() {
        if (drawDate == null) {
            drawDate = new String();
        }
        return drawDate;
    }

    @JsonProperty("draw_date")
    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    @JsonProperty("c11")
    public int getC11() {
        return c11;
    }

    @JsonProperty("c11")
    public void setC11(int c11) {
        this.c11 = c11;
    }

    @JsonProperty("c12")
    public int getC12() {
        return c12;
    }

    @JsonProperty("c12")
    public void setC12(int c12) {
        this.c12 = c12;
    }

    @JsonProperty("c13")
    public int getC13() {
        return c13;
    }

    @JsonProperty("c13")
    public void setC13(int c13) {
        this.c13 = c13;
    }

    @JsonProperty("c14")
    public int getC14() {
        return c14;
    }

    @JsonProperty("c14")
    public void setC14(int c14) {
        this.c14 = c14;
    }

    @JsonProperty("c15")
    public int getC15() {
        return c15;
    }

    @JsonProperty("c15")
    public void setC15(int c15) {
        this.c15 = c15;
    }

    @JsonProperty("c21")
    public int getC21() {
        return c21;
    }

    @JsonProperty("c21")
    public void setC21(int c21) {
        this.c21 = c21;
    }

    @JsonProperty("c22")
    public int getC22() {
        return c22;
    }

    @JsonProperty("c22")
    public void setC22(int c22) {
        this.c22 = c22;
    }

    @JsonProperty("c23")
    public int getC23() {
        return c23;
    }

    @JsonProperty("c23")
    public void setC23(int c23) {
        this.c23 = c23;
    }

    @JsonProperty("c24")
    public int getC24() {
        return c24;
    }

    @JsonProperty("c24")
    public void setC24(int c24) {
        this.c24 = c24;
    }

    @JsonProperty("c25")
    public int getC25() {
        return c25;
    }

    @JsonProperty("c25")
    public void setC25(int c25) {
        this.c25 = c25;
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

    @JsonProperty("jackpot")
    public int getJackpot() {
        return jackpot;
    }

    @JsonProperty("jackpot")
    public void setJackpot(int jackpot) {
        this.jackpot = jackpot;
    }

    @JsonProperty("actual_jackpot")
    public int getActualJackpot() {
        return actualJackpot;
    }

    @JsonProperty("actual_jackpot")
    public void setActualJackpot(int actualJackpot) {
        this.actualJackpot = actualJackpot;
    }

    // Returns the live map; entries added by callers are written as top-level keys beside the
    // declared ones.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each unknown key during a read; a repeated key overwrites the earlier
    // value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
