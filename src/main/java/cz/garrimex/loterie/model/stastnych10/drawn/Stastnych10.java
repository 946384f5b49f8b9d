package cz.garrimex.loterie.model.stastnych10.drawn;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/** 
 *  Trida pro ulozeni tagu Stastnych10 
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "draw_date", "ck", "c1", "c2", "c3", "c4", "c5",
		"c6", "c7", "c8", "c9", "c10", "c11", "c12", "c13", "c14", "c15",
		"c16", "c17", "c18", "c19", "c20", "s1", "s2", "s3", "s4", "s5", "s6" })
public class Stastnych10 {

	// Every numeric field is a primitive int. A key missing from the JSON leaves 0, which cannot
	// be told apart from an explicit 0, and NON_NULL never drops these fields on write.
	@JsonProperty("id")
	private int id;
	@JsonProperty("draw_date")
	private String drawDate;
	// draw is not named in @JsonPropertyOrder, so Jackson writes it after the listed properties,
	// that is, after s6.
	@JsonProperty("draw")
	private int draw;
	@JsonProperty("ck")
	private int ck;
	// c1 to c20 and s1 to s6 are separate scalar fields, so code handling them as a sequence must
	// call each getter in turn. @JsonPropertyOrder fixes their order in the output.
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
	@JsonProperty("c7")
	private int c7;
	@JsonProperty("c8")
	private int c8;
	@JsonProperty("c9")
	private int c9;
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
	@JsonProperty("c20")
	private int c20;
	@JsonProperty("s1")
	private int s1;
	@JsonProperty("s2")
	private int s2;
	@JsonProperty("s3")
	private int s3;
	@JsonProperty("s4")
	private int s4;
	@JsonProperty("s5")
	private int s5;
	@JsonProperty("s6")
	private int s6;
	// Collects JSON keys that match no declared property. The field itself is ignored so that only
	// the any-getter writes those keys out.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * 
	 * @return The id
	 */
	@JsonProperty("id")
	public int getId() {
		return id;
	}

	/**
	 * 
	 * @param id
	 *            The id
	 */
	@JsonProperty("id")
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * 
	 * @return The drawDate
	 */
	@JsonProperty("draw_date")
	public String getDrawDate() {
		// Replaces null with an empty string and stores it, so this getter never returns null.
		// Jackson serializes through this getter, so draw_date is always written despite NON_NULL.
		// Reading the value also changes the field.
		if (drawDate == null)
			drawDate = new String();
		return drawDate;
	}

	/**
	 * 
	 * @param drawDate
	 *            The draw_date
	 */
	@JsonProperty("draw_date")
	public void setDrawDate(String drawDate) {
		this.drawDate = drawDate;
	}

	/**
	 * 
	 * @return The draw
	 */
	@JsonProperty("draw")
	public int getDraw() {
		return draw;
	}

	/**
	 * 
	 * @param draw
	 *            The draw
	 */
	@JsonProperty("draw")
	public void setDraw(int draw) {
		this.draw = draw;
	}

	/**
	 * 
	 * @return The ck
	 */
	@JsonProperty("ck")
	public int getCk() {
		return ck;
	}

	/**
	 * 
	 * @param ck
	 *            The ck
	 */
	@JsonProperty("ck")
	public void setCk(int ck) {
		this.ck = ck;
	}

	/**
	 * 
	 * @return The c1
	 */
	@JsonProperty("c1")
	public int getC1() {
		return c1;
	}

	/**
	 * 
	 * @param c1
	 *            The c1
	 */
	@JsonProperty("c1")
	public void setC1(int c1) {
		this.c1 = c1;
	}

	/**
	 * 
	 * @return The c2
	 */
	@JsonProperty("c2")
	public int getC2() {
		return c2;
	}

	/**
	 * 
	 * @param c2
	 *            The c2
	 */
	@JsonProperty("c2")
	public void setC2(int c2) {
		this.c2 = c2;
	}

	/**
	 * 
	 * @return The c3
	 */
	@JsonProperty("c3")
	public int getC3() {
		return c3;
	}

	/**
	 * 
	 * @param c3
	 *            The c3
	 */
	@JsonProperty("c3")
	public void setC3(int c3) {
		this.c3 = c3;
	}

	/**
	 * 
	 * @return The c4
	 */
	@JsonProperty("c4")
	public int getC4() {
		return c4;
	}

	/**
	 * 
	 * @param c4
	 *            The c4
	 */
	@JsonProperty("c4")
	public void setC4(int c4) {
		this.c4 = c4;
	}

	/**
	 * 
	 * @return The c5
	 */
	@JsonProperty("c5")
	public int getC5() {
		return c5;
	}

	/**
	 * 
	 * @param c5
	 *            The c5
	 */
	@JsonProperty("c5")
	public void setC5(int c5) {
		this.c5 = c5;
	}

	/**
	 * 
	 * @return The c6
	 */
	@JsonProperty("c6")
	public int getC6() {
		return c6;
	}

	/**
	 * 
	 * @param c6
	 *            The c6
	 */
	@JsonProperty("c6")
	public void setC6(int c6) {
		this.c6 = c6;
	}

	/**
	 * 
	 * @return The c7
	 */
	@JsonProperty("c7")
	public int getC7() {
		return c7;
	}

	/**
	 * 
	 * @param c7
	 *            The c7
	 */
	@JsonProperty("c7")
	public void setC7(int c7) {
		this.c7 = c7;
	}

	/**
	 * 
	 * @return The c8
	 */
	@JsonProperty("c8")
	public int getC8() {
		return c8;
	}

	/**
	 * 
	 * @param c8
	 *            The c8
	 */
	@JsonProperty("c8")
	public void setC8(int c8) {
		this.c8 = c8;
	}

	/**
	 * 
	 * @return The c9
	 */
	@JsonProperty("c9")
	public int getC9() {
		return c9;
	}

	/**
	 * 
	 * @param c9
	 *            The c9
	 */
	@JsonProperty("c9")
	public void setC9(int c9) {
		this.c9 = c9;
	}

	/**
	 * 
	 * @return The c10
	 */
	@JsonProperty("c10")
	public int getC10() {
		return c10;
	}

	/**
	 * 
	 * @param c10
	 *            The c10
	 */
	@JsonProperty("c10")
	public void setC10(int c10) {
		this.c10 = c10;
	}

	/**
	 * 
	 * @return The c11
	 */
	@JsonProperty("c11")
	public int getC11() {
		return c11;
	}

	/**
	 * 
	 * @param c11
	 *            The c11
	 */
	@JsonProperty("c11")
	public void setC11(int c11) {
		this.c11 = c11;
	}

	/**
	 * 
	 * @return The c12
	 */
	@JsonProperty("c12")
	public int getC12() {
		return c12;
	}

	/**
	 * 
	 * @param c12
	 *            The c12
	 */
	@JsonProperty("c12")
	public void setC12(int c12) {
		this.c12 = c12;
	}

	/**
	 * 
	 * @return The c13
	 */
	@JsonProperty("c13")
	public int getC13() {
		return c13;
	}

	/**
	 * 
	 * @param c13
	 *            The c13
	 */
	@JsonProperty("c13")
	public void setC13(int c13) {
		this.c13 = c13;
	}

	/**
	 * 
	 * @return The c14
	 */
	@JsonProperty("c14")
	public int getC14() {
		return c14;
	}

	/**
	 * 
	 * @param c14
	 *            The c14
	 */
	@JsonProperty("c14")
	public void setC14(int c14) {
		this.c14 = c14;
	}

	/**
	 * 
	 * @return The c15
	 */
	@JsonProperty("c15")
	public int getC15() {
		return c15;
	}

	/**
	 * 
	 * @param c15
	 *            The c15
	 */
	@JsonProperty("c15")
	public void setC15(int c15) {
		this.c15 = c15;
	}

	/**
	 * 
	 * @return The c16
	 */
	@JsonProperty("c16")
	public int getC16() {
		return c16;
	}

	/**
	 * 
	 * @param c16
	 *            The c16
	 */
	@JsonProperty("c16")
	public void setC16(int c16) {
		this.c16 = c16;
	}

	/**
	 * 
	 * @return The c17
	 */
	@JsonProperty("c17")
	public int getC17() {
		return c17;
	}

	/**
	 * 
	 * @param c17
	 *            The c17
	 */
	@JsonProperty("c17")
	public void setC17(int c17) {
		this.c17 = c17;
	}

	/**
	 * 
	 * @return The c18
	 */
	@JsonProperty("c18")
	public int getC18() {
		return c18;
	}

	/**
	 * 
	 * @param c18
	 *            The c18
	 */
	@JsonProperty("c18")
	public void setC18(int c18) {
		this.c18 = c18;
	}

	/**
	 * 
	 * @return The c19
	 */
	@JsonProperty("c19")
	public int getC19() {
		return c19;
	}

	/**
	 * 
	 * @param c19
	 *            The c19
	 */
	@JsonProperty("c19")
	public void setC19(int c19) {
		this.c19 = c19;
	}

	/**
	 * 
	 * @return The c20
	 */
	@JsonProperty("c20")
	public int getC20() {
		return c20;
	}

	/**
	 * 
	 * @param c20
	 *            The c20
	 */
	@JsonProperty("c20")
	public void setC20(int c20) {
		this.c20 = c20;
	}

	/**
	 * 
	 * @return The s1
	 */
	@JsonProperty("s1")
	public int getS1() {
		return s1;
	}

	/**
	 * 
	 * @param s1
	 *            The s1
	 */
	@JsonProperty("s1")
	public void setS1(int s1) {
		this.s1 = s1;
	}

	/**
	 * 
	 * @return The s2
	 */
	@JsonProperty("s2")
	public int getS2() {
		return s2;
	}

	/**
	 * 
	 * @param s2
	 *            The s2
	 */
	@JsonProperty("s2")
	public void setS2(int s2) {
		this.s2 = s2;
	}

	/**
	 * 
	 * @return The s3
	 */
	@JsonProperty("s3")
	public int getS3() {
		return s3;
	}

	/**
	 * 
	 * @param s3
	 *            The s3
	 */
	@JsonProperty("s3")
	public void setS3(int s3) {
		this.s3 = s3;
	}

	/**
	 * 
	 * @return The s4
	 */
	@JsonProperty("s4")
	public int getS4() {
		return s4;
	}

	/**
	 * 
	 * @param s4
	 *            The s4
	 */
	@JsonProperty("s4")
	public void setS4(int s4) {
		this.s4 = s4;
	}

	/**
	 * 
	 * @return The s5
	 */
	@JsonProperty("s5")
	public int getS5() {
		return s5;
	}

	/**
	 * 
	 * @param s5
	 *            The s5
	 */
	@JsonProperty("s5")
	public void setS5(int s5) {
		this.s5 = s5;
	}

	/**
	 * 
	 * @return The s6
	 */
	@JsonProperty("s6")
	public int getS6() {
		return s6;
	}

	/**
	 * 
	 * @param s6
	 *            The s6
	 */
	@JsonProperty("s6")
	public void setS6(int s6) {
		this.s6 = s6;
	}

	// Entries in this map are written as top-level properties beside the declared ones, so unknown
	// input keys survive a read followed by a write. The live map is returned, so changes a caller
	// makes reach the output.
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Jackson calls this once for each unmatched key. A key that repeats keeps the last value.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

}
