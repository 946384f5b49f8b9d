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
 * Numbers drawn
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
    "c16",
    "c17",
    "c21",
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
    "jackpot1",
    "jackpot2",
    "jackpot3",
    "jackpot4",
    "actual_jackpot1"
})
public class Euromiliony {

    // All numeric fields are primitive int. A missing key, or a JSON null under Jackson's default
    // settings, leaves 0, so 0 cannot be told apart from an absent value. Ints are never null, so
    // NON_NULL never drops them, and every numeric key is written, 0 included.
    @JsonProperty("id")
    private int id;
    // Kept as the raw JSON string. No date format is parsed or checked here.
    @JsonProperty("draw_date")
    private String drawDate;
    // The mapped c keys are c11 to c17 and then c21. No other c key has a field, so any other c
    // key goes to additionalProperties.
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
    @JsonProperty("c21")
    private int c21;
    // vv1 to vv10 is a fixed run of ten fields. A vv key with any other suffix is not mapped and
    // lands in additionalProperties.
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
    @JsonProperty("vv7")
    private int vv7;
    @JsonProperty("vv8")
    private int vv8;
    @JsonProperty("vv9")
    private int vv9;
    @JsonProperty("vv10")
    private int vv10;
    // pv1 to pv10 follows the same pattern as the vv run: ten fixed fields, each 0 when its key is
    // absent.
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
    @JsonProperty("pv7")
    private int pv7;
    @JsonProperty("pv8")
    private int pv8;
    @JsonProperty("pv9")
    private int pv9;
    @JsonProperty("pv10")
    private int pv10;
    // The jackpot values are int, so a JSON number above 2147483647 cannot be held. Jackson then
    // fails deserialization rather than wrapping the value.
    @JsonProperty("jackpot1")
    private int jackpot1;
    @JsonProperty("jackpot2")
    private int jackpot2;
    @JsonProperty("jackpot3")
    private int jackpot3;
    @JsonProperty("jackpot4")
    private int jackpot4;
    // actual_jackpot1 is a separate key from jackpot1. Each is read and written on its own, with
    // no link between them.
    @JsonProperty("actual_jackpot1")
    private int actualJackpot1;
    // JSON keys not listed in @JsonPropertyOrder end up here instead of causing an
    // unknown-property error.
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
        // No range check is made. Zero or negative ids are stored as given.
        this.id = id;
    }

    /**
     * 
     * @return
     *     The drawDate
     */
    @JsonProperty("draw_date")
    public String getDrawDate() {
        // Never returns null. An unset or null draw_date becomes an empty string and is then
        // serialized instead of being left out by NON_NULL.
        if (this.drawDate == null) {
            this.drawDate = new String();
        }
        return drawDate;
    }

    /**
     * 
     * @param drawDate
     *     The draw_date
     */
    @JsonProperty("draw_date")
    public void setDrawDate(String drawDate) {
        // Stores null as given. getDrawDate replaces it on the next read.
        this.drawDate = drawDate;
    }

    /**
     * 
     * @return
     *     The c11
     */
    @JsonProperty("c11")
    public int getC11() {
        return c11;
    }

    /**
     * 
     * @param c11
     *     The c11
     */
    @JsonProperty("c11")
    public void setC11(int c11) {
        // Accepts any int. Nothing here checks ranges or repeated values among c11 to c17 and c21.
        this.c11 = c11;
    }

    /**
     * 
     * @return
     *     The c12
     */
    @JsonProperty("c12")
    public int getC12() {
        return c12;
    }

    /**
     * 
     * @param c12
     *     The c12
     */
    @JsonProperty("c12")
    public void setC12(int c12) {
        this.c12 = c12;
    }

    /**
     * 
     * @return
     *     The c13
     */
    @JsonProperty("c13")
    public int getC13() {
        return c13;
    }

    /**
     * 
     * @param c13
     *     The c13
     */
    @JsonProperty("c13")
    public void setC13(int c13) {
        this.c13 = c13;
    }

    /**
     * 
     * @return
     *     The c14
     */
    @JsonProperty("c14")
    public int getC14() {
        return c14;
    }

    /**
     * 
     * @param c14
     *     The c14
     */
    @JsonProperty("c14")
    public void setC14(int c14) {
        this.c14 = c14;
    }

    /**
     * 
     * @return
     *     The c15
     */
    @JsonProperty("c15")
    public int getC15() {
        return c15;
    }

    /**
     * 
     * @param c15
     *     The c15
     */
    @JsonProperty("c15")
    public void setC15(int c15) {
        this.c15 = c15;
    }

    /**
     * 
     * @return
     *     The c16
     */
    @JsonProperty("c16")
    public int getC16() {
        return c16;
    }

    /**
     * 
     * @param c16
     *     The c16
     */
    @JsonProperty("c16")
    public void setC16(int c16) {
        this.c16 = c16;
    }

    /**
     * 
     * @return
     *     The c17
     */
    @JsonProperty("c17")
    public int getC17() {
        return c17;
    }

    /**
     * 
     * @param c17
     *     The c17
     */
    @JsonProperty("c17")
    public void setC17(int c17) {
        this.c17 = c17;
    }

    /**
     * 
     * @return
     *     The c21
     */
    @JsonProperty("c21")
    public int getC21() {
        return c21;
    }

    /**
     * 
     * @param c21
     *     The c21
     */
    @JsonProperty("c21")
    public void setC21(int c21) {
        this.c21 = c21;
    }

    /**
     * 
     * @return
     *     The vv1
     */
    @JsonProperty("vv1")
    public int getVv1() {
        return vv1;
    }

    /**
     * 
     * @param vv1
     *     The vv1
     */
    @JsonProperty("vv1")
    public void setVv1(int vv1) {
        this.vv1 = vv1;
    }

    /**
     * 
     * @return
     *     The vv2
     */
    @JsonProperty("vv2")
    public int getVv2() {
        return vv2;
    }

    /**
     * 
     * @param vv2
     *     The vv2
     */
    @JsonProperty("vv2")
    public void setVv2(int vv2) {
        this.vv2 = vv2;
    }

    /**
     * 
     * @return
     *     The vv3
     */
    @JsonProperty("vv3")
    public int getVv3() {
        return vv3;
    }

    /**
     * 
     * @param vv3
     *     The vv3
     */
    @JsonProperty("vv3")
    public void setVv3(int vv3) {
        this.vv3 = vv3;
    }

    /**
     * 
     * @return
     *     The vv4
     */
    @JsonProperty("vv4")
    public int getVv4() {
        return vv4;
    }

    /**
     * 
     * @param vv4
     *     The vv4
     */
    @JsonProperty("vv4")
    public void setVv4(int vv4) {
        this.vv4 = vv4;
    }

    /**
     * 
     * @return
     *     The vv5
     */
    @JsonProperty("vv5")
    public int getVv5() {
        return vv5;
    }

    /**
     * 
     * @param vv5
     *     The vv5
     */
    @JsonProperty("vv5")
    public void setVv5(int vv5) {
        this.vv5 = vv5;
    }

    /**
     * 
     * @return
     *     The vv6
     */
    @JsonProperty("vv6")
    public int getVv6() {
        return vv6;
    }

    /**
     * 
     * @param vv6
     *     The vv6
     */
    @JsonProperty("vv6")
    public void setVv6(int vv6) {
        this.vv6 = vv6;
    }

    /**
     * 
     * @return
     *     The vv7
     */
    @JsonProperty("vv7")
    public int getVv7() {
        return vv7;
    }

    /**
     * 
     * @param vv7
     *     The vv7
     */
    @JsonProperty("vv7")
    public void setVv7(int vv7) {
        this.vv7 = vv7;
    }

    /**
     * 
     * @return
     *     The vv8
     */
    @JsonProperty("vv8")
    public int getVv8() {
        return vv8;
    }

    /**
     * 
     * @param vv8
     *     The vv8
     */
    @JsonProperty("vv8")
    public void setVv8(int vv8) {
        this.vv8 = vv8;
    }

    /**
     * 
     * @return
     *     The vv9
     */
    @JsonProperty("vv9")
    public int getVv9() {
        return vv9;
    }

    /**
     * 
     * @param vv9
     *     The vv9
     */
    @JsonProperty("vv9")
    public void setVv9(int vv9) {
        this.vv9 = vv9;
    }

    /**
     * 
     * @return
     *     The vv10
     */
    @JsonProperty("vv10")
    public int getVv10() {
        return vv10;
    }

    /**
     * 
     * @param vv10
     *     The vv10
     */
    @JsonProperty("vv10")
    public void setVv10(int vv10) {
        this.vv10 = vv10;
    }

    /**
     * 
     * @return
     *     The pv1
     */
    @JsonProperty("pv1")
    public int getPv1() {
        return pv1;
    }

    /**
     * 
     * @param pv1
     *     The pv1
     */
    @JsonProperty("pv1")
    public void setPv1(int pv1) {
        this.pv1 = pv1;
    }

    /**
     * 
     * @return
     *     The pv2
     */
    @JsonProperty("pv2")
    public int getPv2() {
        return pv2;
    }

    /**
     * 
     * @param pv2
     *     The pv2
     */
    @JsonProperty("pv2")
    public void setPv2(int pv2) {
        this.pv2 = pv2;
    }

    /**
     * 
     * @return
     *     The pv3
     */
    @JsonProperty("pv3")
    public int getPv3() {
        return pv3;
    }

    /**
     * 
     * @param pv3
     *     The pv3
     */
    @JsonProperty("pv3")
    public void setPv3(int pv3) {
        this.pv3 = pv3;
    }

    /**
     * 
     * @return
     *     The pv4
     */
    @JsonProperty("pv4")
    public int getPv4() {
        return pv4;
    }

    /**
     * 
     * @param pv4
     *     The pv4
     */
    @JsonProperty("pv4")
    public void setPv4(int pv4) {
        this.pv4 = pv4;
    }

    /**
     * 
     * @return
     *     The pv5
     */
    @JsonProperty("pv5")
    public int getPv5() {
        return pv5;
    }

    /**
     * 
     * @param pv5
     *     The pv5
     */
    @JsonProperty("pv5")
    public void setPv5(int pv5) {
        this.pv5 = pv5;
    }

    /**
     * 
     * @return
     *     The pv6
     */
    @JsonProperty("pv6")
    public int getPv6() {
        return pv6;
    }

    /**
     * 
     * @param pv6
     *     The pv6
     */
    @JsonProperty("pv6")
    public void setPv6(int pv6) {
        this.pv6 = pv6;
    }

    /**
     * 
     * @return
     *     The pv7
     */
    @JsonProperty("pv7")
    public int getPv7() {
        return pv7;
    }

    /**
     * 
     * @param pv7
     *     The pv7
     */
    @JsonProperty("pv7")
    public void setPv7(int pv7) {
        this.pv7 = pv7;
    }

    /**
     * 
     * @return
     *     The pv8
     */
    @JsonProperty("pv8")
    public int getPv8() {
        return pv8;
    }

    /**
     * 
     * @param pv8
     *     The pv8
     */
    @JsonProperty("pv8")
    public void setPv8(int pv8) {
        this.pv8 = pv8;
    }

    /**
     * 
     * @return
     *     The pv9
     */
    @JsonProperty("pv9")
    public int getPv9() {
        return pv9;
    }

    /**
     * 
     * @param pv9
     *     The pv9
     */
    @JsonProperty("pv9")
    public void setPv9(int pv9) {
        this.pv9 = pv9;
    }

    /**
     * 
     * @return
     *     The pv10
     */
    @JsonProperty("pv10")
    public int getPv10() {
        return pv10;
    }

    /**
     * 
     * @param pv10
     *     The pv10
     */
    @JsonProperty("pv10")
    public void setPv10(int pv10) {
        this.pv10 = pv10;
    }

    /**
     * 
     * @return
     *     The jackpot1
     */
    @JsonProperty("jackpot1")
    public int getJackpot1() {
        return jackpot1;
    }

    /**
     * 
     * @param jackpot1
     *     The jackpot1
     */
    @JsonProperty("jackpot1")
    public void setJackpot1(int jackpot1) {
        this.jackpot1 = jackpot1;
    }

    /**
     * 
     * @return
     *     The jackpot2
     */
    @JsonProperty("jackpot2")
    public int getJackpot2() {
        return jackpot2;
    }

    /**
     * 
     * @param jackpot2
     *     The jackpot2
     */
    @JsonProperty("jackpot2")
    public void setJackpot2(int jackpot2) {
        this.jackpot2 = jackpot2;
    }

    /**
     * 
     * @return
     *     The jackpot3
     */
    @JsonProperty("jackpot3")
    public int getJackpot3() {
        return jackpot3;
    }

    /**
     * 
     * @param jackpot3
     *     The jackpot3
     */
    @JsonProperty("jackpot3")
    public void setJackpot3(int jackpot3) {
        this.jackpot3 = jackpot3;
    }

    /**
     * 
     * @return
     *     The jackpot4
     */
    @JsonProperty("jackpot4")
    public int getJackpot4() {
        return jackpot4;
    }

    /**
     * 
     * @param jackpot4
     *     The jackpot4
     */
    @JsonProperty("jackpot4")
    public void setJackpot4(int jackpot4) {
        this.jackpot4 = jackpot4;
    }

    /**
     * 
     * @return
     *     The actualJackpot1
     */
    @JsonProperty("actual_jackpot1")
    public int getActualJackpot1() {
        return actualJackpot1;
    }

    /**
     * 
     * @param actualJackpot1
     *     The actual_jackpot1
     */
    @JsonProperty("actual_jackpot1")
    public void setActualJackpot1(int actualJackpot1) {
        this.actualJackpot1 = actualJackpot1;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map. Its keys are written out flat next to the mapped fields, and
        // HashMap gives no fixed order among them.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value. Values keep whatever type Jackson
        // built, such as maps, lists, numbers or strings.
        this.additionalProperties.put(name, value);
    }

}
