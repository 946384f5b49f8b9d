/*
 * Jackson-mapped holder pairing drawn_numbers with ticket_check_results; both getters create an
 * empty object on first access when the field is null, so callers can chain into them without null
 * checks, while unknown JSON keys are collected by the any-setter and re-emitted by the
 * any-getter.
 */
package cz.garrimex.loterie.model.sportka.check;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import cz.garrimex.loterie.model.sportka.drawn.DrawnNumbers;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"drawn_numbers",
	"ticket_check_results"
})
public class Data {

	@JsonProperty("drawn_numbers")
	private DrawnNumbers drawnNumbers;
	
	@JsonProperty("ticket_check_results")
	private TicketCheckResults ticketCheckResults;
	
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();
	
	@JsonProperty("drawn_numbers")
	public DrawnNumbers getDrawnNumbers() {
		// Creating the object here also means serialization writes an empty drawn_numbers object
		// rather than omitting it under NON_NULL.
		if (drawnNumbers == null) drawnNumbers = new DrawnNumbers();
		return drawnNumbers;
	}

	@JsonProperty("drawn_numbers")
	public void setDrawnNumbers(DrawnNumbers drawnNumbers) {
		this.drawnNumbers = drawnNumbers;
	}	
	
	@JsonProperty("ticket_check_results")
	public TicketCheckResults getTicketCheckResults() {
		if (ticketCheckResults == null) ticketCheckResults = new TicketCheckResults();
		return ticketCheckResults;
	}

	@JsonProperty("ticket_check_results")
	public void setTicketCheckResults(TicketCheckResults ticketCheckResults) {
		// Passing null is allowed; the next getTicketCheckResults call replaces it with a new
		// empty instance.
		this.ticketCheckResults = ticketCheckResults;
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
