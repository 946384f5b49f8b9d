/*
 * Maps one record of a JSON payload, keyed by id and draw_date, onto typed fields. Jackson reads
 * it through the annotated setters and writes it back through the getters in the fixed key order
 * of @JsonPropertyOrder. The keys c11 to c15, c21, c22 and pv1 to pv12 are ints, while vv1 to
 * vv12, jackpot1 and actual_jackpot1 are longs. The three zeme keys and draw_date stay as raw
 * strings and are not parsed. Any key the class does not declare lands in additionalProperties and
 * is emitted again after the declared ones, so a read and write keeps unknown fields.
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
 * NON_NULL can only drop draw_date and the zeme strings, when they are null. Every primitive field
 * is always written, with 0 if its key was absent. The listed keys come first in this sequence,
 * followed by the additionalProperties entries.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "draw_date",
        "c11",
        "c12",
        "c13",
        "c14",
        "c15",
        "c21",
        "c22",
        "zeme1",
        "zeme2",
        "zeme3",
        "pv1",
        "pv2",
        "pv3",
        "pv4",
        "pv5",
        "pv6",
        "pv7",
        "pv8",
        "pv9",
        "pv10",
        "pv11",
        "pv12",
        "vv1",
        "vv2",
        "vv3",
        "vv4",
        "vv5",
        "vv6",
        "vv7",
        "vv8",
        "vv9",
        "vv10",
        "vv11",
        "vv12",
        "jackpot1",
        "actual_jackpot1"
})
public class Eurojackpot {

    // Kept as a long, like jackpot1 and the vv fields, so values above Integer.MAX_VALUE
    // (2147483647) still fit. A missing key leaves 0.
    @JsonProperty("actual_jackpot1")
    private long actualJackpot1;
    // c11 to c15, c21 and c22 are plain ints filled straight from the JSON with no range check. A
    // 0 means either a zero in the data or a missing key, and the two cannot be told apart.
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
    // Stored exactly as the payload sends it, so comparing or sorting draws by this value works on
    // the text, not on a date. It stays null when the key is missing and is then left out of the
    // output.
    @JsonProperty("draw_date")
    private String drawDate;
    // Primitive, so under Jackson's default settings a JSON null or a missing id becomes 0 instead
    // of failing.
    @JsonProperty("id")
    private int id;
    @JsonProperty("jackpot1")
    private long jackpot1;
    // The pv values are ints, so a JSON number outside the int range makes Jackson reject the
    // whole record instead of truncating the value.
    @JsonProperty("pv1")
    private int pv1;
    @JsonProperty("pv10")
    private int pv10;
    @JsonProperty("pv11")
    private int pv11;
    @JsonProperty("pv12")
    private int pv12;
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
    @JsonProperty("pv7")
    private int pv7;
    @JsonProperty("pv8")
    private int pv8;
    @JsonProperty("pv9")
    private int pv9;
    // vv1 to vv12 share the long type of the jackpot fields, unlike the int pv values declared
    // above.
    @JsonProperty("vv1")
    private long vv1;
    @JsonProperty("vv10")
    private long vv10;
    @JsonProperty("vv11")
    private long vv11;
    @JsonProperty("vv12")
    private long vv12;
    @JsonProperty("vv2")
    private long vv2;
    @JsonProperty("vv3")
    private long vv3;
    @JsonProperty("vv4")
    private long vv4;
    @JsonProperty("vv5")
    private long vv5;
    @JsonProperty("vv6")
    private long vv6;
    @JsonProperty("vv7")
    private long vv7;
    @JsonProperty("vv8")
    private long vv8;
    @JsonProperty("vv9")
    private long vv9;
    // The three zeme values are free text with no check on content or length. Null ones are
    // omitted on output.
    @JsonProperty("zeme1")
    private String zeme1;
    @JsonProperty("zeme2")
    private String zeme2;
    @JsonProperty("zeme3")
    private String zeme3;
    // Receives every key the class does not declare, through setAdditionalProperty. It is a plain
    // HashMap, so its own iteration order, not the payload's, decides the order in which those
    // keys are written back.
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

    // Can return null, unlike the lazily filled draw_date getter in Extra6, so callers must check
    // before using the value.
    @JsonProperty("draw_date")
    public String getDrawDate() {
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

    // Takes any int as it is; nothing here keeps the c values distinct or sorted.
    @JsonProperty("c11")
    public void setC11(int C11) {
        this.c11 = C11;
    }

    @JsonProperty("c12")
    public int getC12() {
        return c12;
    }

    @JsonProperty("c12")
    public void setC12(int C12) {
        this.c12 = C12;
    }

    @JsonProperty("c13")
    public int getC13() {
        return c13;
    }

    @JsonProperty("c13")
    public void setC13(int C13) {
        this.c13 = C13;
    }

    @JsonProperty("c14")
    public int getC14() {
        return c14;
    }

    @JsonProperty("c14")
    public void setC14(int C14) {
        this.c14 = C14;
    }

    @JsonProperty("c15")
    public int getC15() {
        return c15;
    }

    @JsonProperty("c15")
    public void setC15(int C15) {
        this.c15 = C15;
    }

    @JsonProperty("c21")
    public int getC21() {
        return c21;
    }

    @JsonProperty("c21")
    public void setC21(int C21) {
        this.c21 = C21;
    }

    @JsonProperty("c22")
    public int getC22() {
        return c22;
    }

    @JsonProperty("c22")
    public void setC22(int C22) {
        this.c22 = C22;
    }

    @JsonProperty("zeme1")
    public String getZeme1() {
        return zeme1;
    }

    @JsonProperty("zeme1")
    public void setZeme1(String zeme1) {
        this.zeme1 = zeme1;
    }

    @JsonProperty("zeme2")
    public String getZeme2() {
        return zeme2;
    }

    @JsonProperty("zeme2")
    public void setZeme2(String zeme2) {
        this.zeme2 = zeme2;
    }

    @JsonProperty("zeme3")
    public String getZeme3() {
        return zeme3;
    }

    @JsonProperty("zeme3")
    public void setZeme3(String zeme3) {
        this.zeme3 = zeme3;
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

    @JsonProperty("pv7")
    public int getPv7() {
        return pv7;
    }

    @JsonProperty("pv7")
    public void setPv7(int pv7) {
        this.pv7 = pv7;
    }

    @JsonProperty("pv8")
    public int getPv8() {
        return pv8;
    }

    @JsonProperty("pv8")
    public void setPv8(int pv8) {
        this.pv8 = pv8;
    }

    @JsonProperty("pv9")
    public int getPv9() {
        return pv9;
    }

    @JsonProperty("pv9")
    public void setPv9(int pv9) {
        this.pv9 = pv9;
    }

    @JsonProperty("pv10")
    public int getPv10() {
        return pv10;
    }

    @JsonProperty("pv10")
    public void setPv10(int pv10) {
        this.pv10 = pv10;
    }

    @JsonProperty("pv11")
    public int getPv11() {
        return pv11;
    }

    @JsonProperty("pv11")
    public void setPv11(int pv11) {
        this.pv11 = pv11;
    }

    @JsonProperty("pv12")
    public int getPv12() {
        return pv12;
    }

    @JsonProperty("pv12")
    public void setPv12(int pv12) {
        this.pv12 = pv12;
    }

    @JsonProperty("vv1")
    public long getVv1() {
        return vv1;
    }

    @JsonProperty("vv1")
    public void setVv1(long vv1) {
        this.vv1 = vv1;
    }

    @JsonProperty("vv2")
    public long getVv2() {
        return vv2;
    }

    @JsonProperty("vv2")
    public void setVv2(long vv2) {
        this.vv2 = vv2;
    }

    @JsonProperty("vv3")
    public long getVv3() {
        return vv3;
    }

    @JsonProperty("vv3")
    public void setVv3(long vv3) {
        this.vv3 = vv3;
    }

    @JsonProperty("vv4")
    public long getVv4() {
        return vv4;
    }

    @JsonProperty("vv4")
    public void setVv4(long vv4) {
        this.vv4 = vv4;
    }

    @JsonProperty("vv5")
    public long getVv5() {
        return vv5;
    }

    @JsonProperty("vv5")
    public void setVv5(long vv5) {
        this.vv5 = vv5;
    }

    @JsonProperty("vv6")
    public long getVv6() {
        return vv6;
    }

    @JsonProperty("vv6")
    public void setVv6(long vv6) {
        this.vv6 = vv6;
    }

    @JsonProperty("vv7")
    public long getVv7() {
        return vv7;
    }

    @JsonProperty("vv7")
    public void setVv7(long vv7) {
        this.vv7 = vv7;
    }

    @JsonProperty("vv8")
    public long getVv8() {
        return vv8;
    }

    @JsonProperty("vv8")
    public void setVv8(long vv8) {
        this.vv8 = vv8;
    }

    @JsonProperty("vv9")
    public long getVv9() {
        return vv9;
    }

    @JsonProperty("vv9")
    public void setVv9(long vv9) {
        this.vv9 = vv9;
    }

    @JsonProperty("vv10")
    public long getVv10() {
        return vv10;
    }

    @JsonProperty("vv10")
    public void setVv10(long vv10) {
        this.vv10 = vv10;
    }

    @JsonProperty("vv11")
    public long getVv11() {
        return vv11;
    }

    @JsonProperty("vv11")
    public void setVv11(long vv11) {
        this.vv11 = vv11;
    }

    @JsonProperty("vv12")
    public long getVv12() {
        return vv12;
    }

    @JsonProperty("vv12")
    public void setVv12(long vv12) {
        this.vv12 = vv12;
    }

    @JsonProperty("jackpot1")
    public long getJackpot1() {
        return jackpot1;
    }

    @JsonProperty("jackpot1")
    public void setJackpot1(long jackpot1) {
        this.jackpot1 = jackpot1;
    }

    @JsonProperty("actual_jackpot1")
    public long getActualJackpot1() {
        return actualJackpot1;
    }

    @JsonProperty("actual_jackpot1")
    public void setActualJackpot1(long actualJackpot1) {
        this.actualJackpot1 = actualJackpot1;
    }

    // Returns the live map, not a copy, so entries a caller adds or removes change what Jackson
    // writes for this object.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A key seen twice overwrites the earlier value, so only the last occurrence survives. Keys
    // matching a declared property never reach this method.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
