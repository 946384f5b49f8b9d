/*
 * Wraps one Stastnych10 value from the stats package under the JSON key stastnych10. Unknown keys
 * go into a map that the any-setter fills and the any-getter writes back flat beside it, and a
 * null value is left out of the output.
 */
package cz.garrimex.loterie.model.stastnych10.stats;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Statistika cisel
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "stastnych10" })
public class WinningNumbersStatistic {

	/**
	 * Objekt pro ulozeni objektu Stastnych10
	 */
	@JsonProperty("stastnych10")
	private Stastnych10 stastnych10;
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * 
	 * @return The stastnych10
	 */
	@JsonProperty("stastnych10")
	public Stastnych10 getStastnych10() {
		// Null until it is set or read from JSON, so callers must check it.
		return stastnych10;
	}

	/**
	 * 
	 * @param stastnych10
	 *            The stastnych10
	 */
	@JsonProperty("stastnych10")
	public void setStastnych10(Stastnych10 stastnych10) {
		this.stastnych10 = stastnych10;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		// A repeated key overwrites the earlier value.
		this.additionalProperties.put(name, value);
	}

}
