/*
 * Holds five integer lists, c1 to c5, each mapped to the JSON property of the same name for
 * Jackson, with unknown properties kept in additionalProperties. Each list starts empty, and the
 * getters and setters pass the stored list references through unchanged.
 */
package cz.garrimex.loterie.model.kasicka.drawn;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "c1",
    "c2",
    "c3",
    "c4",
    "c5"
})
public class TypeCombi {

    @JsonProperty("c1")
    private List<Integer> c1 = new ArrayList<Integer>();
    @JsonProperty("c2")
    private List<Integer> c2 = new ArrayList<Integer>();
    @JsonProperty("c3")
    private List<Integer> c3 = new ArrayList<Integer>();
    @JsonProperty("c4")
    private List<Integer> c4 = new ArrayList<Integer>();
    @JsonProperty("c5")
    private List<Integer> c5 = new ArrayList<Integer>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The c1
     */
    @JsonProperty("c1")
    public List<Integer> getC1() {
        // Returns the stored list, not a copy, so adding to it changes this object.
        return c1;
    }

    /**
     * 
     * @param c1
     *     The c1
     */
    @JsonProperty("c1")
    public void setC1(List<Integer> c1) {
        // Stores the given reference; a null here, or a JSON null during reading, makes getC1
        // return null and NON_NULL drop c1 when writing.
        this.c1 = c1;
    }

    /**
     * 
     * @return
     *     The c2
     */
    @JsonProperty("c2")
    public List<Integer> getC2() {
        return c2;
    }

    /**
     * 
     * @param c2
     *     The c2
     */
    @JsonProperty("c2")
    public void setC2(List<Integer> c2) {
        this.c2 = c2;
    }

    /**
     * 
     * @return
     *     The c3
     */
    @JsonProperty("c3")
    public List<Integer> getC3() {
        return c3;
    }

    /**
     * 
     * @param c3
     *     The c3
     */
    @JsonProperty("c3")
    public void setC3(List<Integer> c3) {
        this.c3 = c3;
    }

    /**
     * 
     * @return
     *     The c4
     */
    @JsonProperty("c4")
    public List<Integer> getC4() {
        return c4;
    }

    /**
     * 
     * @param c4
     *     The c4
     */
    @JsonProperty("c4")
    public void setC4(List<Integer> c4) {
        this.c4 = c4;
    }

    /**
     * 
     * @return
     *     The c5
     */
    @JsonProperty("c5")
    public List<Integer> getC5() {
        return c5;
    }

    /**
     * 
     * @param c5
     *     The c5
     */
    @JsonProperty("c5")
    public void setC5(List<Integer> c5) {
        this.c5 = c5;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this for each property other than c1 to c5; a repeated name overwrites the
        // earlier value.
        this.additionalProperties.put(name, value);
    }

}
