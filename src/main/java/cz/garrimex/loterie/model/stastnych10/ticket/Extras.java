/*
 * Carries a ticket's Sancemilion extra under the JSON key sancemilion, plus any unknown keys in a
 * pass-through map.
 */
package cz.garrimex.loterie.model.stastnych10.ticket;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/** 
 * Objekt Sance milion 
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "sancemilion" })
public class Extras {

	@JsonProperty("sancemilion")
	private Sancemilion sancemilion;
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * 
	 * @return The sancemilion
	 */
	@JsonProperty("sancemilion")
	public Sancemilion getSancemilion() {
		// The object is created on first read, so chains such as getExtras().getSancemilion()
		// never hit null. Because serialization reads through this getter, an unset value is
		// written as an empty object instead of being left out.
		if (sancemilion == null)
			sancemilion = new Sancemilion();

		return sancemilion;
	}

	/**
	 * 
	 * @param sancemilion
	 *            The sancemilion
	 */
	@JsonProperty("sancemilion")
	public void setSancemilion(Sancemilion sancemilion) {
		this.sancemilion = sancemilion;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		// When the same key comes twice, the later value wins.
		this.additionalProperties.put(name, value);
	}

}
