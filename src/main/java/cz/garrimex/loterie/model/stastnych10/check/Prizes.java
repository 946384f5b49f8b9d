/*
 * Jackson model for the prize part of a check, with one stastnych10 section of type Stastnych10_
 * and one royal_game section; any other key goes to the additionalProperties map.
 */
package cz.garrimex.loterie.model.stastnych10.check;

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
    "stastnych10",
    "royal_game"
})
public class Prizes {

    // Fields are declared royal_game first, but the property order above makes output write
    // stastnych10 first, then royal_game.
    @JsonProperty("royal_game")
    private RoyalGame royalGame;
    @JsonProperty("stastnych10")
    private Stastnych10_ stastnych10;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The stastnych10
     */
    @JsonProperty("stastnych10")
    public Stastnych10_ getStastnych10() {
        // Both getters create an empty section when the field is null, so neither returns null and
        // a prize block read from JSON without that key still appears as an empty object when
        // written.
        if (stastnych10 == null) {
            stastnych10 = new Stastnych10_();
        }
        return stastnych10;
    }

    /**
     * 
     * @param stastnych10
     *     The stastnych10
     */
    @JsonProperty("stastnych10")
    public void setStastnych10(Stastnych10_ stastnych10) {
        this.stastnych10 = stastnych10;
    }

    /**
     * 
     * @return
     *     The royalGame
     */
    @JsonProperty("royal_game")
    public RoyalGame getRoyalGame() {
        if (royalGame == null) {
            royalGame = new RoyalGame();
        }
        return royalGame;
    }

    /**
     * 
     * @param royalGame
     *     The royal_game
     */
    @JsonProperty("royal_game")
    public void setRoyalGame(RoyalGame royalGame) {
        this.royalGame = royalGame;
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
