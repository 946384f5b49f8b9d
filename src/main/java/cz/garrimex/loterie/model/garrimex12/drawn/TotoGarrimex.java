/*
 * Maps one JSON object with fixed snake_case keys onto a mutable bean for Jackson to read and
 * write. Each key is bound on both the field and its getter and setter, and the listed property
 * order fixes the output order. Keys not declared here are kept in a side map by the any-setter
 * and written back by the any-getter, so a read followed by a write keeps them.
 */
package cz.garrimex.loterie.model.garrimex12.drawn;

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

/**
 * NON_NULL can only drop null references. The getters for the four strings and for matches never
 * return null, so those keys are written as an empty string or an empty list. The int keys are
 * primitives and are always written, as 0 when never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"is_extra", "from", "to", "accept_bets_from", "accept_bets_to", "pv1", "pv2", "pv3", "vv1", "vv2", "vv3", "jackpot", "matches"})
public class TotoGarrimex {

    // An int rather than a boolean, so any integer in the input is kept as given; a missing key
    // leaves it at 0.
    @JsonProperty("is_extra")
    private int isExtra;
    @JsonProperty("from")
    private String from;
    @JsonProperty("to")
    private String to;
    // Like from and to, stored exactly as received; nothing here parses or checks its format.
    @JsonProperty("accept_bets_from")
    private String acceptBetsFrom;
    @JsonProperty("accept_bets_to")
    private String acceptBetsTo;
    // These and jackpot are plain ints; a JSON number outside the int range makes Jackson fail the
    // read.
    @JsonProperty("pv1")
    private int pv1;
    @JsonProperty("pv2")
    private int pv2;
    @JsonProperty("pv3")
    private int pv3;
    @JsonProperty("vv1")
    private int vv1;
    @JsonProperty("vv2")
    private int vv2;
    @JsonProperty("vv3")
    private int vv3;
    @JsonProperty("jackpot")
    private int jackpot;
    // Starts empty, so it is null only after setMatches(null) or an explicit JSON null.
    @JsonProperty("matches")
    private List<Match> matches = new ArrayList<Match>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("is_extra")
    public int getIsExtra() {
        return isExtra;
    }

    @JsonProperty("is_extra")
    public void setIsExtra(int isExtra) {
        this.isExtra = isExtra;
    }

    // Stores an empty string when the field is null, so the first read changes state and a later
    // write emits "from": "" instead of omitting the key.
    @JsonProperty("from")
    public String getFrom() {
        if (from == null) {
            from = new String();
        }
        return from;
    }

    @JsonProperty("from")
    public void setFrom(String from) {
        this.from = from;
    }

    @JsonProperty("to")
    public String getTo() {
        if (to == null) {
            to = new String();
        }
        return to;
    }

    @JsonProperty("to")
    public void setTo(String to) {
        this.to = to;
    }

    @JsonProperty("accept_bets_from")
    public String getAcceptBetsFrom() {
        if (acceptBetsFrom == null) {
            acceptBetsFrom = new String();
        }
        return acceptBetsFrom;
    }

    @JsonProperty("accept_bets_from")
    public void setAcceptBetsFrom(String acceptBetsFrom) {
        this.acceptBetsFrom = acceptBetsFrom;
    }

    @JsonProperty("accept_bets_to")
    public String getAcceptBetsTo() {
        if (acceptBetsTo == null) {
            acceptBetsTo = new String();
        }
        return acceptBetsTo;
    }

    @JsonProperty("accept_bets_to")
    public void setAcceptBetsTo(String acceptBetsTo) {
        this.acceptBetsTo = acceptBetsTo;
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

    @JsonProperty("vv1")
    public int getVv1() {
        return vv1;
    }

    @JsonProperty("vv1")
    public void setVv1(int vv1) {
        this.vv1 = vv1;
    }

    @JsonProperty("vv2")
    public int getVv2() {
        return vv2;
    }

    @JsonProperty("vv2")
    public void setVv2(int vv2) {
        this.vv2 = vv2;
    }

    @JsonProperty("vv3")
    public int getVv3() {
        return vv3;
    }

    @JsonProperty("vv3")
    public void setVv3(int vv3) {
        this.vv3 = vv3;
    }

    @JsonProperty("jackpot")
    public int getJackpot() {
        return jackpot;
    }

    @JsonProperty("jackpot")
    public void setJackpot(int jackpot) {
        this.jackpot = jackpot;
    }

    // Returns the live list, so adding to it changes this object; a null field is first replaced
    // by a new empty list.
    @JsonProperty("matches")
    public List<Match> getMatches() {
        if (matches == null) {
            matches = new ArrayList<Match>();
        }
        return matches;
    }

    @JsonProperty("matches")
    public void setMatches(List<Match> matches) {
        this.matches = matches;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each unknown key; a repeated key keeps only the last value, because
    // put overwrites.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
