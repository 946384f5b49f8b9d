/*
 * Jackson-mapped container for three lists, sance, stokrat2miliony and vecnepremie, plus any
 * unrecognised keys. Each list starts empty and its getter re-creates an empty list if a setter or
 * the JSON stored null, so iteration over any of them needs no null check; the returned lists are
 * the stored ones, so adding to them changes this object.
 */
package cz.garrimex.loterie.model.sportka.check;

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
	"sance",
	"stokrat2miliony",
	"vecnepremie"
})
public class Extras {

	// Initialised eagerly as well as guarded in the getter, so both a fresh instance and one whose
	// list was set to null read as empty.
	@JsonProperty("sance")
	private List<Sance> sance = new ArrayList<Sance>();
	
	@JsonProperty("stokrat2miliony")
	private List<Stokrat2miliony> stokrat2miliony = new ArrayList<Stokrat2miliony>();
	
	@JsonProperty("vecnepremie")
	private List<Vecnepremie> vecnepremie = new ArrayList<Vecnepremie>();
	
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();
	
	@JsonProperty("sance")
	public List<Sance> getSance() {
		if (sance == null) sance = new ArrayList<Sance>();
		return sance;
	}

	@JsonProperty("sance")
	public void setSance(List<Sance> sance) {
		this.sance = sance;
	}	
	
	@JsonProperty("stokrat2miliony")
	public List<Stokrat2miliony> getStokrat2miliony() {
		if (stokrat2miliony == null) stokrat2miliony = new ArrayList<Stokrat2miliony>();
		return stokrat2miliony;
	}

	@JsonProperty("stokrat2miliony")
	public void setStokrat2miliony(List<Stokrat2miliony> stokrat2miliony) {
		this.stokrat2miliony = stokrat2miliony;
	}

	@JsonProperty("vecnepremie")
	public List<Vecnepremie> getVecnepremie() {
		if (vecnepremie == null) vecnepremie = new ArrayList<Vecnepremie>();
		return vecnepremie;
	}
	
	@JsonProperty("vecnepremie")
	public void setVecnepremie(List<Vecnepremie> vecnepremie) {
		this.vecnepremie = vecnepremie;
	}
	
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		// Keys not matching the three named properties land here during deserialization and are
		// written back beside them on output.
		this.additionalProperties.put(name, value);
	}

}
