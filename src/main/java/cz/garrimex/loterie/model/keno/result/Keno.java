/*
 * Holds one JSON record as a Jackson bean: an integer id, the text fields draw_date and time, and
 * twenty integer fields c1 to c20. Getters and setters pass values straight through, except that
 * reading a null draw_date or time stores and returns an empty string. Keys outside these
 * twenty-three names are gathered in a side map and written back out beside them.
 */
package cz.garrimex.loterie.model.keno.result;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Controls output order: id, draw_date and time first, then c1 to c20 ascending, even though the
 * field declarations below run c1, c10 to c19, c2 and so on.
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
    "c6",
    "c7",
    "c8",
    "c9",
    "c10",
    "c11",
    "c12",
    "c13",
    "c14",
    "c15",
    "c16",
    "c17",
    "c18",
    "c19",
    "c20"
})
public class Keno {
    // Each c value is a primitive int that defaults to 0 when its key is missing. Because it can
    // never be null, NON_NULL never omits it on output.
    @JsonProperty("c1")
    private int c1;
    @JsonProperty("c10")
    private int c10;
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
    @JsonProperty("c16")
    private int c16;
    @JsonProperty("c17")
    private int c17;
    @JsonProperty("c18")
    private int c18;
    @JsonProperty("c19")
    private int c19;
    @JsonProperty("c2")
    private int c2;
    @JsonProperty("c20")
    private int c20;
    @JsonProperty("c3")
    private int c3;
    @JsonProperty("c4")
    private int c4;
    @JsonProperty("c5")
    private int c5;
    @JsonProperty("c6")
    private int c6;
    @JsonProperty("c7")
    private int c7;
    @JsonProperty("c8")
    private int c8;
    @JsonProperty("c9")
    private int c9;
    @JsonProperty("draw_date")
    private String drawDate;
    // A record without id reads back as 0, since the field is primitive.
    @JsonProperty("id")
    private int id;
    @JsonProperty("time")
    private String time;
    // Any input key not declared above is stored here instead of failing the binding.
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

    // An unset draw_date becomes an empty string that is stored in the field. Output then writes
    // "" rather than leaving the key out.
    @JsonProperty("draw_date")
    public String getDrawDate() {
        if (drawDate == null) {
            drawDate = new String();
        }
        return drawDate;
    }

    // Null may be passed; a later getDrawDate call swaps it for an empty string.
    @JsonProperty("draw_date")
    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    // Applies the same null rule as getDrawDate: an unset time is replaced by a stored empty
    // string.
    @JsonProperty("time")
    public String getTime() {
        if (time == null) {
            time = new String();
        }
        return time;
    }

    @JsonProperty("time")
    public void setTime(String time) {
        this.time = time;
    }

    // Returns the field unchanged; neither this nor any other c accessor checks a range.
    @JsonProperty("c1")
    public int getC1() {
        return c1;
    }

    // Accepts any int, even one already held by another c field; no cross-check is made.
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

    @JsonProperty("c7")
    public int getC7() {
        return c7;
    }

    @JsonProperty("c7")
    public void setC7(int c7) {
        this.c7 = c7;
    }

    @JsonProperty("c8")
    public int getC8() {
        return c8;
    }

    @JsonProperty("c8")
    public void setC8(int c8) {
        this.c8 = c8;
    }

    @JsonProperty("c9")
    public int getC9() {
        return c9;
    }

    @JsonProperty("c9")
    public void setC9(int c9) {
        this.c9 = c9;
    }

    // Output order follows the class annotation, not the position of these accessor pairs.
    @JsonProperty("c10")
    public int getC10() {
        return c10;
    }

    @JsonProperty("c10")
    public void setC10(int c10) {
        this.c10 = c10;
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

    @JsonProperty("c16")
    public int getC16() {
        return c16;
    }

    @JsonProperty("c16")
    public void setC16(int c16) {
        this.c16 = c16;
    }

    @JsonProperty("c17")
    public int getC17() {
        return c17;
    }

    @JsonProperty("c17")
    public void setC17(int c17) {
        this.c17 = c17;
    }

    @JsonProperty("c18")
    public int getC18() {
        return c18;
    }

    @JsonProperty("c18")
    public void setC18(int c18) {
        this.c18 = c18;
    }

    @JsonProperty("c19")
    public int getC19() {
        return c19;
    }

    @JsonProperty("c19")
    public void setC19(int c19) {
        this.c19 = c19;
    }

    @JsonProperty("c20")
    public int getC20() {
        return c20;
    }

    // Adding another numbered property would take a field, a getter and setter, and an order-list
    // entry to place it after c20.
    @JsonProperty("c20")
    public void setC20(int c20) {
        this.c20 = c20;
    }

    // Hands out the live map rather than a copy, so a caller's additions appear as top-level keys
    // when the object is next serialized.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each unmatched input key; a repeated name keeps only its last value,
    // and HashMap keeps these extras in no set order.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
