/*
 * Holds the kasicka part of a prize table for Jackson JSON mapping: a TypeCombi object and three
 * integer lists under type_3, type_4 and type_5. The getters and setters pass the fields through
 * unchanged, with no lazy creation, so a getter returns only what the JSON or a setter put there.
 * Unknown properties go to additionalProperties.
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
    "type_combi",
    "type_3",
    "type_4",
    "type_5"
})
public class Kasicka_ {

    @JsonProperty("type_combi")
    private TypeCombi typeCombi;
    @JsonProperty("type_3")
    private List<Integer> type3 = new ArrayList<Integer>();
    @JsonProperty("type_4")
    private List<Integer> type4 = new ArrayList<Integer>();
    @JsonProperty("type_5")
    private List<Integer> type5 = new ArrayList<Integer>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The typeCombi
     */
    @JsonProperty("type_combi")
    public TypeCombi getTypeCombi() {
        return typeCombi;
    }

    /**
     * 
     * @param typeCombi
     *     The type_combi
     */
    @JsonProperty("type_combi")
    public void setTypeCombi(TypeCombi typeCombi) {
        this.typeCombi = typeCombi;
    }

    /**
     * 
     * @return
     *     The type3
     */
    @JsonProperty("type_3")
    public List<Integer> getType3() {
        // Returns the stored list itself, so changes made by the caller alter this object.
        return type3;
    }

    /**
     * 
     * @param type3
     *     The type_3
     */
    @JsonProperty("type_3")
    public void setType3(List<Integer> type3) {
        this.type3 = type3;
    }

    /**
     * 
     * @return
     *     The type4
     */
    @JsonProperty("type_4")
    public List<Integer> getType4() {
        return type4;
    }

    /**
     * 
     * @param type4
     *     The type_4
     */
    @JsonProperty("type_4")
    public void setType4(List<Integer> type4) {
        this.type4 = type4;
    }

    /**
     * 
     * @return
     *     The type5
     */
    @JsonProperty("type_5")
    public List<Integer> getType5() {
        return type5;
    }

    /**
     * 
     * @param type5
     *     The type_5
     */
    @JsonProperty("type_5")
    public void setType5(List<Integer> type5) {
        this.type5 = type5;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
