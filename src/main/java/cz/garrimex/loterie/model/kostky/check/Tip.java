/*
 * Maps one checked kostky column: its Prize, stake, column number, a matching sum and a list of
 * matching figures. Keys with no field are held in a map filled by the any-setter and written out
 * by the any-getter, so data this class does not model survives a read followed by a write.
 */
package cz.garrimex.loterie.model.kostky.check;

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
public class Tip {

    /**
     * Null until it is set, and NON_NULL then leaves "prize" out, so readers must check it before
     * calling getAmount().
     */
    @JsonProperty("prize")
    private Prize prize;
    /**
     * The primitive fields stake, column and matchingSum read as 0 when their key is absent and
     * are written even when 0.
     */
    @JsonProperty("stake")
    private long stake;
    @JsonProperty("column")
    private int column;
    @JsonProperty("matching_sum")
    private int matchingSum;
    /**
     * Starts null, unlike the list fields given an empty default in other classes here, so an
     * unset value leaves "matching_figures" out of the output.
     */
    @JsonProperty("matching_figures")
    private java.util.List<java.lang.Integer> matchingFigures;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("prize")
    public Prize getPrize() {
        return prize;
    }

    @JsonProperty("prize")
    public void setPrize(Prize prize) {
        this.prize = prize;
    }

    @JsonProperty("stake")
    public long getStake() {
        return stake;
    }

    @JsonProperty("stake")
    public void setStake(long stake) {
        this.stake = stake;
    }

    @JsonProperty("column")
    public int getColumn() {
        return column;
    }

    @JsonProperty("column")
    public void setColumn(int column) {
        this.column = column;
    }

    @JsonProperty("matching_sum")
    public int getMatchingSum() {
        return matchingSum;
    }

    @JsonProperty("matching_sum")
    public void setMatchingSum(int matchingSum) {
        this.matchingSum = matchingSum;
    }

    @JsonProperty("matching_figures")
    public java.util.List<java.lang.Integer> getMatchingFigures() {
        return matchingFigures;
    }

    @JsonProperty("matching_figures")
    public void setMatchingFigures(java.util.List<java.lang.Integer> matchingFigures) {
        this.matchingFigures = matchingFigures;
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
