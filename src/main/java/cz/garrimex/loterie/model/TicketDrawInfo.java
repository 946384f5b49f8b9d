/*
 * Maps one draw-info JSON object to fields named by JsonProperty. Any other keys go to
 * additionalProperties, so they survive a read-and-write round trip. The date and weekday stay as
 * strings and are not parsed here.
 */
package cz.garrimex.loterie.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class TicketDrawInfo {

    @JsonProperty("date")
    private java.lang.String date;
    /**
     * lotteryNumber is a boxed Integer, so it stays null when the key is missing, and NON_NULL
     * then leaves it out of the output.
     */
    @JsonProperty("lottery_number")
    private Integer lotteryNumber;
    /**
     * The int fields default to 0 when their key is absent, and an explicit JSON null also reads
     * as 0 under Jackson's default settings. As primitives they are always written, so a missing
     * key comes back out as 0.
     */
    @JsonProperty("draw_days_encoded")
    private int drawDaysEncoded;
    @JsonProperty("subscription")
    private int subscription;
    @JsonProperty("weekday")
    private String weekday;
    @JsonProperty("year")
    private int year;
    @JsonProperty("week")
    private int week;
    /**
     * Unknown keys land here through setAdditionalProperty. JsonIgnore keeps the map itself from
     * being read or written as a key.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("date")
    public java.lang.String getDate() {
        return date;
    }

    @JsonProperty("date")
    public void setDate(java.lang.String date) {
        this.date = date;
    }

    @JsonProperty("lottery_number")
    public Integer getLotteryNumber() {
        return lotteryNumber;
    }

    @JsonProperty("lottery_number")
    public void setLotteryNumber(Integer lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    @JsonProperty("draw_days_encoded")
    public int getDrawDaysEncoded() {
        return drawDaysEncoded;
    }

    @JsonProperty("draw_days_encoded")
    public void setDrawDaysEncoded(int drawDaysEncoded) {
        this.drawDaysEncoded = drawDaysEncoded;
    }

    @JsonProperty("subscription")
    public int getSubscription() {
        return subscription;
    }

    @JsonProperty("subscription")
    public void setSubscription(int subscription) {
        this.subscription = subscription;
    }

    @JsonProperty("weekday")
    public String getWeekday() {
        return weekday;
    }

    @JsonProperty("weekday")
    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    @JsonProperty("year")
    public int getYear() {
        return year;
    }

    @JsonProperty("year")
    public void setYear(int year) {
        this.year = year;
    }

    @JsonProperty("week")
    public int getWeek() {
        return week;
    }

    @JsonProperty("week")
    public void setWeek(int week) {
        this.week = week;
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
