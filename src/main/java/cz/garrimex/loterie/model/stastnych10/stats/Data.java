/*
 * Holds one statistic object, read from and written to JSON under the key
 * winning_numbers_statistic. Any other input keys are kept in a map by the any-setter and written
 * back at the same level by the any-getter, so a read-then-write round trip keeps them. A null
 * statistic is left out of the output.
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
 * Trida pro ulozeni statistiky dat
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "winning_numbers_statistic" })
public class Data {

	/**
	 * Objekt pro ulozeni statistiky vysledku
	 */
	@JsonProperty("winning_numbers_statistic")
	private WinningNumbersStatistic winningNumbersStatistic;
	// Kept out of normal binding so it is not written as its own nested object; the any-getter
	// flattens its entries in instead.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * 
	 * @return The winningNumbersStatistic
	 */
	@JsonProperty("winning_numbers_statistic")
	public WinningNumbersStatistic getWinningNumbersStatistic() {
		// Null until it is set or read from JSON, because nothing creates it lazily.
		return winningNumbersStatistic;
	}

	/**
	 * 
	 * @param winningNumbersStatistic
	 *            The winning_numbers_statistic
	 */
	@JsonProperty("winning_numbers_statistic")
	public void setWinningNumbersStatistic(
			WinningNumbersStatistic winningNumbersStatistic) {
		this.winningNumbersStatistic = winningNumbersStatistic;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		// When the same key comes twice, the later value replaces the earlier one.
		this.additionalProperties.put(name, value);
	}

}
