/*
 * Jackson model for one sancemilion entry: an id and six integer fields s1 to s6 under keys of the
 * same names, plus a map for any other keys. The fields are primitive ints, so NON_NULL never
 * omits them and every entry is written with all seven named keys.
 */
package cz.garrimex.loterie.model.stastnych10.drawn;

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
    "s1",
    "s2",
    "s3",
    "s4",
    "s5",
    "s6"
})
public class Sancemilion {

    // A key missing from the JSON leaves its field at the int default of 0, so a stored 0 cannot
    // be told apart from an absent value.
    @JsonProperty("id")
    private int id;
    // The s1 to s6 setters accept any int without a range check.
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
    // Collects keys other than id and s1 to s6, so a payload with an extra field still loads
    // instead of failing on the unknown key.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The id
     */
    @JsonProperty("id")
    public int getId() {
        // Plain read; no lazy creation is needed since an int field cannot be null.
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
     *     The s1
     */
    @JsonProperty("s1")
    public int getS1() {
        // Each s getter and setter pair maps one key directly to its field, with no conversion.
        return s1;
    }

    /**
     * 
     * @param s1
     *     The s1
     */
    @JsonProperty("s1")
    public void setS1(int s1) {
        this.s1 = s1;
    }

    /**
     * 
     * @return
     *     The s2
     */
    @JsonProperty("s2")
    public int getS2() {
        return s2;
    }

    /**
     * 
     * @param s2
     *     The s2
     */
    @JsonProperty("s2")
    public void setS2(int s2) {
        this.s2 = s2;
    }

    /**
     * 
     * @return
     *     The s3
     */
    @JsonProperty("s3")
    public int getS3() {
        return s3;
    }

    /**
     * 
     * @param s3
     *     The s3
     */
    @JsonProperty("s3")
    public void setS3(int s3) {
        this.s3 = s3;
    }

    /**
     * 
     * @return
     *     The s4
     */
    @JsonProperty("s4")
    public int getS4() {
        return s4;
    }

    /**
     * 
     * @param s4
     *     The s4
     */
    @JsonProperty("s4")
    public void setS4(int s4) {
        this.s4 = s4;
    }

    /**
     * 
     * @return
     *     The s5
     */
    @JsonProperty("s5")
    public int getS5() {
        return s5;
    }

    /**
     * 
     * @param s5
     *     The s5
     */
    @JsonProperty("s5")
    public void setS5(int s5) {
        this.s5 = s5;
    }

    /**
     * 
     * @return
     *     The s6
     */
    @JsonProperty("s6")
    public int getS6() {
        return s6;
    }

    /**
     * 
     * @param s6
     *     The s6
     */
    @JsonProperty("s6")
    public void setS6(int s6) {
        this.s6 = s6;
    }

    // Entries here are written in HashMap iteration order, which is unspecified and may differ
    // from the order they were read.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
