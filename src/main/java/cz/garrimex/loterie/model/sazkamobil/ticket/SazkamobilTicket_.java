/*
 * Jackson-mapped base for a ticket, holding request_id, draw_date and the tip list, and keeping
 * any unrecognised JSON keys so they are written back on output. Getters replace a null field with
 * an empty value before returning it, so subclasses and serialization never see null, and getTip
 * returns the stored list, so changes made through it alter the ticket.
 */
package cz.garrimex.loterie.model.sazkamobil.ticket;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import cz.garrimex.loterie.model.Ticket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Since the annotated getters never return null, NON_NULL does not drop these three properties; an
 * unset one is written as an empty string or list.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"request_id",
    "draw_date",
	"tip"
})
/**
 * <p> Pomocna trida pro zakladani dat o podane tiketu - seznam podanych cisel v jednotlivych sloupcich
 * */
public abstract class SazkamobilTicket_ extends Ticket {

	@JsonProperty("request_id")
	private String requestId;
	@JsonProperty("draw_date")
	private String drawDate;
	@JsonProperty("tip")
	private List<Tip> tip = new ArrayList<Tip>();

	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * @return Request ID, never null.
	 */
	@Override
	@JsonProperty("request_id")
	public String getRequestId() {
		if (requestId == null) requestId = new String();
		return requestId;
	}

	/**
	 * @param requestId Request ID.
	 */
	@Override
	@JsonProperty("request_id")
	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}
	
	@JsonProperty("draw_date")
	public String getDrawDate() {
		if (drawDate == null) drawDate	= new String();
		return drawDate;
	}	

	@JsonProperty("draw_date")
	public void setDrawDate(String drawDate) {
		this.drawDate = drawDate;
	}	
	
	@JsonProperty("tip")
	public List<Tip> getTip() {
		if (tip == null) tip = new ArrayList<Tip>();
		return tip;
	}
	
	@JsonProperty("tip")
	public void setTip(List<Tip> tip) {
		this.tip = tip;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		// A repeated unknown key overwrites the earlier value.
		this.additionalProperties.put(name, value);
	}

}
