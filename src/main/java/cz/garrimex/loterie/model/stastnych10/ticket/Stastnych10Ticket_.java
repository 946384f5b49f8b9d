/*
 * Abstract JSON-mapped base for a Stastnych10 ticket, holding subscription and draw data, the list
 * of staked tips and the extras; the subclass adds the game limits and column operations on the
 * tip list. The getters for draw_date, tip and extras replace null with an empty value. Callers
 * therefore never get null, and because output reads through these getters, those keys are never
 * dropped by the non-null rule. Keys missing from the property order, such as subscription_type
 * and draw, are written after the listed ones.
 */
package cz.garrimex.loterie.model.stastnych10.ticket;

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
 *  Trida tiketu pro Stastnych10 hru
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "request_id", "subscription", "draw_date", "tip", "extras" })
public abstract class Stastnych10Ticket_ extends Ticket{

	@JsonProperty("subscription")
	private int subscription;
	@JsonProperty("subscription_type")
	private int subscriptionType;
	@JsonProperty("draw_date")
	private String drawDate;
	@JsonProperty("draw")
	private int draw;
	// Starts as an empty list, and the subclass edits this list in place rather than replacing it.
	@JsonProperty("tip")
	private List<Tip> tip = new ArrayList<Tip>();
	@JsonProperty("extras")
	private Extras extras;
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * 
	 * @return The subscription
	 */
	@JsonProperty("subscription")
	public int getSubscription() {
		return subscription;
	}

	/**
	 * 
	 * @param subscription
	 *            The subscription
	 */
	@JsonProperty("subscription")
	public void setSubscription(int subscription) {
		this.subscription = subscription;
	}

	/**
	 * 
	 * @return The subscriptionType
	 */
	@JsonProperty("subscription_type")
	public int getSubscriptionType() {
		return subscriptionType;
	}

	/**
	 * 
	 * @param subscriptionType
	 *            The subscription_type
	 */
	@JsonProperty("subscription_type")
	public void setSubscriptionType(int subscriptionType) {
		this.subscriptionType = subscriptionType;
	}

	/**
	 * 
	 * @return The drawDate
	 */
	@JsonProperty("draw_date")
	public String getDrawDate() {
		if (drawDate == null)
			drawDate = new String();
		return drawDate;
	}

	/**
	 * 
	 * @param drawDate
	 *            The draw_date
	 */
	@JsonProperty("draw_date")
	public void setDrawDate(String drawDate) {
		this.drawDate = drawDate;
	}

	/**
	 * 
	 * @return The draw
	 */
	@JsonProperty("draw")
	public int getDraw() {
		return draw;
	}

	/**
	 * 
	 * @param draw
	 *            The draw
	 */
	@JsonProperty("draw")
	public void setDraw(int draw) {
		this.draw = draw;
	}

	/**
	 * 
	 * @return The tip
	 */
	@JsonProperty("tip")
	public List<Tip> getTip() {
		// Restores an empty list after setTip(null) or a JSON null.
		if (tip == null)
			tip = new ArrayList<Tip>();

		return tip;
	}

	/**
	 * 
	 * @param tip
	 *            The tip
	 */
	@JsonProperty("tip")
	public void setTip(List<Tip> tip) {
		// Keeps the caller's own list, so later edits on either side are shared.
		this.tip = tip;
	}

	/**
	 * 
	 * @return The extras
	 */
	@JsonProperty("extras")
	public Extras getExtras() {
		// Lazy creation lets callers chain into the Sance milion part without a null check.
		if (extras == null) {
			extras = new Extras();
		}
		return extras;
	}

	/**
	 * 
	 * @param extras
	 *            The extras
	 */
	@JsonProperty("extras")
	public void setExtras(Extras extras) {
		this.extras = extras;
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
