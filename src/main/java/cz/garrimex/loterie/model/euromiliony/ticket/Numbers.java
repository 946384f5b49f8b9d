/*
 * Carries one column's numbers as two integer lists, pool1 and pool2, mapped to JSON properties of
 * the same names. The getters return the stored list itself, so callers such as the ticket add
 * numbers to it in place. A null set through a setter or read from JSON is replaced by a new empty
 * list on the next get.
 */
package cz.garrimex.loterie.model.euromiliony.ticket;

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
    "pool1",
    "pool2"
})
public class Numbers {

    @JsonProperty("pool1")
    private List<Integer> pool1 = new ArrayList<Integer>();
    @JsonProperty("pool2")
    private List<Integer> pool2 = new ArrayList<Integer>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The pool1
     */
    @JsonProperty("pool1")
    public List<Integer> getPool1() {
        if (pool1==null){
            pool1 = new ArrayList<Integer>();
        }
        return pool1;
    }

    /**
     * 
     * @param pool1
     *     The pool1
     */
    @JsonProperty("pool1")
    public void setPool1(List<Integer> pool1) {
        // Stores the given list, not a copy, so later edits by the caller show up here.
        this.pool1 = pool1;
    }

    /**
     * 
     * @return
     *     The pool2
     */
    @JsonProperty("pool2")
    public List<Integer> getPool2() {
        // Like getPool1, this never returns null, so pool2 is never omitted when written.
        if (pool2==null){
            pool2 = new ArrayList<Integer>();
        }
        return pool2;
    }

    /**
     * 
     * @param pool2
     *     The pool2
     */
    @JsonProperty("pool2")
    public void setPool2(List<Integer> pool2) {
        this.pool2 = pool2;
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
