/*
 * Jackson-mapped pair of strings, district and prize_name, with unrecognised keys preserved in a
 * map. Unlike the list holders, both fields start as null and are only set to an empty string by
 * their getters, so a missing JSON value reads as an empty string.
 */
package cz.garrimex.loterie.model.sportka.check;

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
	"district",
    "prize_name"
})
public class Prize__ {
	
	@JsonProperty("district")
	private String district;
	
	@JsonProperty("prize_name")
	private String prizeName;
	
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();
	
	@JsonProperty("district")
	public String getDistrict() {
		// Assigning the empty string makes the substitution stick: later serialization writes an
		// empty string for district instead of leaving it out.
		if (district == null) district = new String();
		return district;
	}

	@JsonProperty("district")
	public void setDistrict(String district) {
		this.district = district;
	}

	@JsonProperty("prize_name")
	public String getPrizeName() {
		if (prizeName == null) prizeName = new String();
		return prizeName;
	}

	@JsonProperty("prize_name")
	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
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
