/*
 * Jackson data holder for the competitions object of a push response, binding five fixed game keys
 * to Game fields and keeping any other keys. When reading, Jackson fills each known key through
 * its annotated setter and hands every unknown key with its raw value to setAdditionalProperty.
 * When writing, known games come out in the listed order, null ones are left out, and the
 * collected extra entries are written back as top-level keys.
 */
package cz.garrimex.loterie.push.response;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Trida poslouzi jako wrapper pro gamy v push odpovedi
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "sportka",
    "stastnych10",
    "euromiliony",
    "eurojackpot",
    "sazkamobil"
})
public class Competitions {
    // Shared by the field and accessor annotations so all three bind to one JSON name; the strings
    // match the game keys PushHelper writes into its register request.
    private static final String SPORTKA = "sportka";
    private static final String STASTNYCH10 = "stastnych10";
    private static final String EUROMILIONY = "euromiliony";
    private static final String EUROJACKPOT = "eurojackpot";
    private static final String SAZKAMOBIL = "sazkamobil";

    @JsonProperty(SPORTKA)
    private Game sportka;

    @JsonProperty(STASTNYCH10)
    private Game stastnych10;

    @JsonProperty(EUROMILIONY)
    private Game euromiliony;

    @JsonProperty(EUROJACKPOT)
    private Game eurojackpot;

    @JsonProperty(SAZKAMOBIL)
    private Game sazkamobil;

    // JsonIgnore stops the map from appearing as a property of its own; entries arrive only
    // through the any-setter, and a repeated unknown key overwrites the earlier value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty(SPORTKA)
    public Game getSportka() {
        return sportka;
    }

    @JsonProperty(SPORTKA)
    public void setSportka(Game sportka) {
        this.sportka = sportka;
    }

    @JsonProperty(STASTNYCH10)
    public Game getStastnych10() {
        return stastnych10;
    }

    @JsonProperty(STASTNYCH10)
    public void setStastnych10(Game stastnych10) {
        this.stastnych10 = stastnych10;
    }

    @JsonProperty(EUROMILIONY)
    public Game getEuromiliony() {
        return euromiliony;
    }

    @JsonProperty(EUROMILIONY)
    public void setEuromiliony(Game euromiliony) {
        this.euromiliony = euromiliony;
    }

    @JsonProperty(EUROJACKPOT)
    public Game getEurojackpot() {
        return eurojackpot;
    }

    @JsonProperty(EUROJACKPOT)
    public void setEurojackpot(Game eurojackpot) {
        this.eurojackpot = eurojackpot;
    }

    @JsonProperty(SAZKAMOBIL)
    public Game getSazkamobil() {
        return sazkamobil;
    }

    @JsonProperty(SAZKAMOBIL)
    public void setSazkamobil(Game sazkamobil) {
        this.sazkamobil = sazkamobil;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the map itself, so changes made by a caller alter what gets serialized.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
