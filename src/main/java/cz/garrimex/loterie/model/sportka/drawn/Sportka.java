/*
 * Maps a flat JSON object to and from a Jackson data-binding bean. Every listed key is bound to a
 * private int or String field through a matching getter and setter. Any key with no matching
 * property is kept in a side map instead of failing the read. When reading, Jackson builds the
 * object with the implicit no-argument constructor and then calls the setters, or the any-setter,
 * once per key. When writing, it reads the getters in the key order fixed below and then appends
 * the collected extra keys.
 */
package cz.garrimex.loterie.model.sportka.drawn;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL can only drop the String and map values, since every other property is a primitive int
 * that is always written. Because getDrawDate replaces null with an empty string, draw_date is
 * written even when it was never set. The order list fixes output order regardless of field
 * declaration order. For example, prevod_b is declared after prevod11 and prevod21 but is written
 * before them.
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
    "c1D",
    "c21",
    "c22",
    "c23",
    "c24",
    "c25",
    "c26",
    "c2D",
    "pv1b",
    "pv11",
    "pv12",
    "pv13",
    "pv14",
    "pv15",
    "vv1b",
    "vv11",
    "vv12",
    "vv13",
    "vv14",
    "vv15",
    "pv2b",
    "pv21",
    "pv22",
    "pv23",
    "pv24",
    "pv25",
    "vv2b",
    "vv21",
    "vv22",
    "vv23",
    "vv24",
    "vv25",
    "prevod_b",
	"prevod11",
	"prevod21",
	"jackpot11",
	"jackpot21",
	"prevod12",
	"prevod22",
	"jackpot12",
	"jackpot22",
	"superjackpot",
	"premie",
	"actual_superjackpot"
})
public class Sportka {

    // Each key is named on the field, the getter and the setter, and Jackson merges the three into
    // one property. Renaming a key means changing all three and the order list, or the entry may
    // split or move.
    @JsonProperty("id")
    private int id;
    // Stored exactly as received with no parsing or format check. It stays null until a setter
    // gives it a value or getDrawDate fills it.
    @JsonProperty("draw_date")
    private String drawDate;
    // On reading, a missing key leaves 0 and, with Jackson's default settings, a JSON null also
    // becomes 0. A stored 0 therefore cannot tell "absent" from "zero".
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
    @JsonProperty("c1D")
    private int c1D;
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
    @JsonProperty("c26")
    private int c26;
    @JsonProperty("c2D")
    private int c2D;
    // Same int rules as the fields above. A number outside the int range, such as 3000000000,
    // makes Jackson reject the input rather than store a truncated value.
    @JsonProperty("pv1b")
    private int pv1b;
    @JsonProperty("pv11")
    private int pv11;
    @JsonProperty("pv12")
    private int pv12;
    @JsonProperty("pv13")
    private int pv13;
    @JsonProperty("pv14")
    private int pv14;
    @JsonProperty("pv15")
    private int pv15;
    @JsonProperty("vv1b")
    private int vv1b;
    @JsonProperty("vv11")
    private int vv11;
    @JsonProperty("vv12")
    private int vv12;
    @JsonProperty("vv13")
    private int vv13;
    @JsonProperty("vv14")
    private int vv14;
    @JsonProperty("vv15")
    private int vv15;
    @JsonProperty("pv2b")
    private int pv2b;
    @JsonProperty("pv21")
    private int pv21;
    @JsonProperty("pv22")
    private int pv22;
    @JsonProperty("pv23")
    private int pv23;
    @JsonProperty("pv24")
    private int pv24;
    @JsonProperty("pv25")
    private int pv25;
    @JsonProperty("vv2b")
    private int vv2b;
    @JsonProperty("vv21")
    private int vv21;
    @JsonProperty("vv22")
    private int vv22;
    @JsonProperty("vv23")
    private int vv23;
    @JsonProperty("vv24")
    private int vv24;
    @JsonProperty("vv25")
    private int vv25;
	// These fields are declared in a different order from the order list, so only the class
	// annotation decides where they appear in the output.
	@JsonProperty("prevod11")
	private int prevod11;
	@JsonProperty("prevod21")
	private int prevod21;
	@JsonProperty("prevod_b")
    private int prevodB;
	@JsonProperty("jackpot11")
	private int jackpot11;
	@JsonProperty("jackpot21")
	private int jackpot21;
	@JsonProperty("prevod12")
	private int prevod12;
	@JsonProperty("prevod22")
	private int prevod22;
	@JsonProperty("jackpot12")
	private int jackpot12;
	@JsonProperty("jackpot22")
	private int jackpot22;
	@JsonProperty("superjackpot")
    private int superjackpot;
	// A separate property from superjackpot, written only through setActualSuperjackpot and read
	// under the key actual_superjackpot.
	@JsonProperty("actual_superjackpot")
    private int actualSuperjackpot;
	@JsonProperty("premie")
	private int premie;
    // Ignored as a field so it is not written as a nested "additionalProperties" object. Its
    // entries reach JSON only through the any-getter and any-setter. It is created eagerly, so
    // setAdditionalProperty never puts into null.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // The getters and setters below are one-line reads and writes of their fields, with no
    // validation or range checks.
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
		// Replaces a missing date on first read, so callers never receive null from this getter.
		if ( drawDate == null ){
			// The empty string is stored back into the field, so this getter changes state. After
			// one call, the object serializes draw_date as "" rather than omitting it.
			drawDate = new String();
		}
		return drawDate;
	}

    @JsonProperty("draw_date")
	public void setDrawDate(String drawDate) {
		// Accepts null. The next getDrawDate call turns it into an empty string.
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

    @JsonProperty("c16")
    public int getC16() {
		return c16;
	}

    @JsonProperty("c16")
    public void setC16(int c16) {
		this.c16 = c16;
	}

    @JsonProperty("c1D")
    public int getC1D() {
		return c1D;
	}

    @JsonProperty("c1D")
    public void setC1D(int c1D) {
		this.c1D = c1D;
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

    @JsonProperty("c26")
    public int getC26() {
		return c26;
	}

    @JsonProperty("c26")
    public void setC26(int c26) {
		this.c26 = c26;
	}

    @JsonProperty("c2D")
    public int getC2D() {
		return c2D;
	}

    @JsonProperty("c2D")
    public void setC2D(int c2D) {
		this.c2D = c2D;
	}

    @JsonProperty("pv1b")
    public int getPv1b() {
		return pv1b;
	}

    @JsonProperty("pv1b")
    public void setPv1b(int pv1b) {
		this.pv1b = pv1b;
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

    @JsonProperty("pv13")
    public int getPv13() {
		return pv13;
	}

    @JsonProperty("pv13")
    public void setPv13(int pv13) {
		this.pv13 = pv13;
	}

    @JsonProperty("pv14")
    public int getPv14() {
		return pv14;
	}

    @JsonProperty("pv14")
    public void setPv14(int pv14) {
		this.pv14 = pv14;
	}

    @JsonProperty("pv15")
    public int getPv15() {
		return pv15;
	}

    @JsonProperty("pv15")
    public void setPv15(int pv15) {
		this.pv15 = pv15;
	}

    @JsonProperty("vv1b")
    public int getVv1b() {
		return vv1b;
	}

    @JsonProperty("vv1b")
    public void setVv1b(int vv1b) {
		this.vv1b = vv1b;
	}

    @JsonProperty("vv11")
    public int getVv11() {
		return vv11;
	}

    @JsonProperty("vv11")
    public void setVv11(int vv11) {
		this.vv11 = vv11;
	}

    @JsonProperty("vv12")
    public int getVv12() {
		return vv12;
	}

    @JsonProperty("vv12")
    public void setVv12(int vv12) {
		this.vv12 = vv12;
	}

    @JsonProperty("vv13")
    public int getVv13() {
		return vv13;
	}

    @JsonProperty("vv13")
    public void setVv13(int vv13) {
		this.vv13 = vv13;
	}

    @JsonProperty("vv14")
    public int getVv14() {
		return vv14;
	}

    @JsonProperty("vv14")
    public void setVv14(int vv14) {
		this.vv14 = vv14;
	}

    @JsonProperty("vv15")
    public int getVv15() {
		return vv15;
	}

    @JsonProperty("vv15")
    public void setVv15(int vv15) {
		this.vv15 = vv15;
	}

    @JsonProperty("pv2b")
    public int getPv2b() {
		return pv2b;
	}

    @JsonProperty("pv2b")
    public void setPv2b(int pv2b) {
		this.pv2b = pv2b;
	}

    @JsonProperty("pv21")
    public int getPv21() {
		return pv21;
	}

    @JsonProperty("pv21")
    public void setPv21(int pv21) {
		this.pv21 = pv21;
	}

    @JsonProperty("pv22")
    public int getPv22() {
		return pv22;
	}

    @JsonProperty("pv22")
    public void setPv22(int pv22) {
		this.pv22 = pv22;
	}

    @JsonProperty("pv23")
    public int getPv23() {
		return pv23;
	}

    @JsonProperty("pv23")
    public void setPv23(int pv23) {
		this.pv23 = pv23;
	}

    @JsonProperty("pv24")
    public int getPv24() {
		return pv24;
	}

    @JsonProperty("pv24")
    public void setPv24(int pv24) {
		this.pv24 = pv24;
	}

    @JsonProperty("pv25")
    public int getPv25() {
		return pv25;
	}

    @JsonProperty("pv25")
    public void setPv25(int pv25) {
		this.pv25 = pv25;
	}

    @JsonProperty("vv2b")
    public int getVv2b() {
		return vv2b;
	}

    @JsonProperty("vv2b")
    public void setVv2b(int vv2b) {
		this.vv2b = vv2b;
	}

    @JsonProperty("vv21")
    public int getVv21() {
		return vv21;
	}

    @JsonProperty("vv21")
    public void setVv21(int vv21) {
		this.vv21 = vv21;
	}

    @JsonProperty("vv22")
    public int getVv22() {
		return vv22;
	}

    @JsonProperty("vv22")
    public void setVv22(int vv22) {
		this.vv22 = vv22;
	}

    @JsonProperty("vv23")
    public int getVv23() {
		return vv23;
	}

    @JsonProperty("vv23")
    public void setVv23(int vv23) {
		this.vv23 = vv23;
	}

    @JsonProperty("vv24")
    public int getVv24() {
		return vv24;
	}

    @JsonProperty("vv24")
    public void setVv24(int vv24) {
		this.vv24 = vv24;
	}

    @JsonProperty("vv25")
    public int getVv25() {
		return vv25;
	}

    @JsonProperty("vv25")
    public void setVv25(int vv25) {
		this.vv25 = vv25;
	}

    @JsonProperty("prevod_b")
    public int getPrevodB() {
		return prevodB;
	}

    @JsonProperty("prevod_b")
    public void setPrevodB(int prevodB) {
		this.prevodB = prevodB;
	}

	@JsonProperty("prevod11")
	public int getPrevod11() {
		return prevod11;
	}

	@JsonProperty("prevod11")
	public void setPrevod11(int prevod11) {
		this.prevod11 = prevod11;
	}

	@JsonProperty("prevod21")
	public int getPrevod21() {
		return prevod21;
	}

	@JsonProperty("prevod21")
	public void setPrevod21(int prevod21) {
		this.prevod21 = prevod21;
	}

	@JsonProperty("jackpot11")
	public int getJackpot11() {
		return jackpot11;
	}

	@JsonProperty("jackpot11")
	public void setJackpot11(int jackpot11) {
		this.jackpot11 = jackpot11;
	}

	@JsonProperty("jackpot21")
	public int getJackpot21() {
		return jackpot21;
	}

	@JsonProperty("jackpot21")
	public void setJackpot21(int jackpot21) {
		this.jackpot21 = jackpot21;
	}

	@JsonProperty("prevod12")
	public int getPrevod12() {
		return prevod12;
	}

	@JsonProperty("prevod12")
	public void setPrevod12(int prevod12) {
		this.prevod12 = prevod12;
	}

	@JsonProperty("prevod22")
	public int getPrevod22() {
		return prevod22;
	}

	@JsonProperty("prevod22")
	public void setPrevod22(int prevod22) {
		this.prevod22 = prevod22;
	}

	@JsonProperty("jackpot12")
	public int getJackpot12() {
		return jackpot12;
	}

	@JsonProperty("jackpot12")
	public void setJackpot12(int jackpot12) {
		this.jackpot12 = jackpot12;
	}

	@JsonProperty("jackpot22")
	public int getJackpot22() {
		return jackpot22;
	}

	@JsonProperty("jackpot22")
	public void setJackpot22(int jackpot22) {
		this.jackpot22 = jackpot22;
	}

	@JsonProperty("superjackpot")
	public int getSuperjackpot() {
		return superjackpot;
	}

	@JsonProperty("superjackpot")
	public void setSuperjackpot(int superjackpot) {
		this.superjackpot = superjackpot;
	}

	@JsonProperty("actual_superjackpot")
	public int getActualSuperjackpot() {
		return actualSuperjackpot;
	}

	// The parameter shares its name with the superjackpot field, but only actualSuperjackpot is
	// written, and superjackpot keeps its value.
	@JsonProperty("actual_superjackpot")
	public void setActualSuperjackpot(int superjackpot) {
		this.actualSuperjackpot = superjackpot;
	}

    @JsonProperty("premie")
	public int getPremie() {
		return premie;
	}

	@JsonProperty("premie")
	public void setPremie(int premie) {
		this.premie = premie;
	}

	@JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, so entries a caller adds or removes are written on the
        // next serialization. Jackson emits each entry as a top-level key after the ordered ones,
        // in HashMap iteration order, which is not fixed.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Called by Jackson once for each input key that matches no declared property. A repeated
        // key overwrites the earlier value, so the last one wins. Values are whatever Jackson
        // built for that JSON node, for example a Map for a nested object or a List for an array.
        this.additionalProperties.put(name, value);
    }

}
