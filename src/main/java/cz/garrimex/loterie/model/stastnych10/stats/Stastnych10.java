/*
 * Jackson model holding two lists: "numbers" as Number items and "royal_numbers" as RoyalNumber
 * items. Unknown keys go into a map that is written back with the object.
 */
package cz.garrimex.loterie.model.stastnych10.stats;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Stastnych10 {

    /**
     * Number here is this package's class, not java.lang.Number, because a type in the same
     * package shadows java.lang's implicit import.
     */
    @JsonProperty("numbers")
    private List<Number> numbers = new ArrayList<Number>();
    @JsonProperty("royal_numbers")
    private List<RoyalNumber> royalNumbers = new ArrayList<RoyalNumber>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("numbers")
    public List<Number> getNumbers() {
        return numbers;
    }

    @JsonProperty("numbers")
    public void setNumbers(List<Number> numbers) {
        this.numbers = numbers;
    }

    @JsonProperty("royal_numbers")
    public List<RoyalNumber> getRoyalNumbers() {
        return royalNumbers;
    }

    /**
     * A setter call with null, including one from Jackson for an explicit JSON null, replaces the
     * empty list, so getRoyalNumbers can then return null. The same holds for setNumbers.
     */
    @JsonProperty("royal_numbers")
    public void setRoyalNumbers(List<RoyalNumber> royalNumbers) {
        this.royalNumbers = royalNumbers;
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
