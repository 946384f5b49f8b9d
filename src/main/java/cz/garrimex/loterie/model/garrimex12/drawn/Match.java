/*
 * Binds one JSON object with ten known keys (order, competition, home, away, three tendence
 * values, two scores and tip_result) and keeps any other key in additionalProperties. The int
 * fields read as 0 when their key is missing. The two scores are Integer, so a missing score stays
 * null and, under NON_NULL, is left out when written. The three string getters swap null for an
 * empty string, so callers can use them without checks.
 */
package cz.garrimex.loterie.model.garrimex12.drawn;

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
        "order",
        "competition",
        "home",
        "away",
        "tendence_0",
        "tendence_1",
        "tendence_2",
        "score_1",
        "score_2",
        "tip_result"
})
public class Match {

    // A missing "order" key leaves 0. An explicit JSON null also becomes 0 under Jackson's default
    // settings for primitives.
    @JsonProperty("order")
    private int order;
    @JsonProperty("competition")
    private String competition;
    @JsonProperty("home")
    private String home;
    @JsonProperty("away")
    private String away;
    // The three tendence fields default to 0, so a missing value cannot be told apart from a 0
    // that was sent.
    @JsonProperty("tendence_0")
    private int tendence0;
    @JsonProperty("tendence_1")
    private int tendence1;
    @JsonProperty("tendence_2")
    private int tendence2;
    // This is Integer rather than int, so a score absent from the JSON stays null instead of
    // turning into 0. getScore1 does not replace null, so readers must handle it; the same holds
    // for score2.
    @JsonProperty("score_1")
    private Integer score1;
    @JsonProperty("score_2")
    private Integer score2;
    @JsonProperty("tip_result")
    private int tipResult;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("order")
    public int getOrder() {
        return order;
    }

    @JsonProperty("order")
    public void setOrder(int order) {
        this.order = order;
    }

    @JsonProperty("competition")
    public String getCompetition() {
        if (competition == null) {
            // new String() yields an empty string, which is stored. Later calls and serialization
            // then see "" rather than null, so NON_NULL no longer omits "competition". home and
            // away work the same way.
            competition = new String();
        }
        return competition;
    }

    @JsonProperty("competition")
    public void setCompetition(String competition) {
        this.competition = competition;
    }

    @JsonProperty("home")
    public String getHome() {
        if (home == null) {
            home = new String();
        }
        return home;
    }

    @JsonProperty("home")
    public void setHome(String home) {
        this.home = home;
    }

    @JsonProperty("away")
    public String getAway() {
        if (away == null) {
            away = new String();
        }
        return away;
    }

    @JsonProperty("away")
    public void setAway(String away) {
        this.away = away;
    }

    @JsonProperty("tendence_0")
    public int getTendence0() {
        return tendence0;
    }

    @JsonProperty("tendence_0")
    public void setTendence0(int tendence0) {
        this.tendence0 = tendence0;
    }

    @JsonProperty("tendence_1")
    public int getTendence1() {
        return tendence1;
    }

    @JsonProperty("tendence_1")
    public void setTendence1(int tendence1) {
        this.tendence1 = tendence1;
    }

    @JsonProperty("tendence_2")
    public int getTendence2() {
        return tendence2;
    }

    @JsonProperty("tendence_2")
    public void setTendence2(int tendence2) {
        this.tendence2 = tendence2;
    }

    @JsonProperty("score_1")
    public Integer getScore1() {
        return score1;
    }

    @JsonProperty("score_1")
    public void setScore1(Integer score1) {
        this.score1 = score1;
    }

    @JsonProperty("score_2")
    public Integer getScore2() {
        return score2;
    }

    @JsonProperty("score_2")
    public void setScore2(Integer score2) {
        this.score2 = score2;
    }

    @JsonProperty("tip_result")
    public int getTipResult() {
        return tipResult;
    }

    @JsonProperty("tip_result")
    public void setTipResult(int tipResult) {
        this.tipResult = tipResult;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Collects keys outside the ten listed. A repeated name keeps the last value.
        this.additionalProperties.put(name, value);
    }
}
