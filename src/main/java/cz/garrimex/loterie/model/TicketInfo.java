/*
 * JSON-mapped summary of a ticket: a total prize as a long, a name, and its TicketType and
 * TicketStatus enums. Jackson reads and writes the snake_case keys total_prize, name, ticket_type
 * and ticket_status, and the annotations on the fields and on the accessors name the same key.
 * When total_prize is absent, the primitive stays 0; the other fields stay null.
 */
package cz.garrimex.loterie.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TicketInfo {

    @JsonProperty("total_prize")
    private long totalPrize;

    @JsonProperty("name")
    private String name;

    @JsonProperty("ticket_type")
    private TicketType ticketType;

    @JsonProperty("ticket_status")
    private TicketStatus ticketStatus;

    @JsonProperty("total_prize")
    public long getTotalPrize() {
        return totalPrize;
    }

    @JsonProperty("total_prize")
    public void setTotalPrize(long totalPrize) {
        this.totalPrize = totalPrize;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("ticket_type")
    public TicketType getTicketType() {
        return ticketType;
    }

    @JsonProperty("ticket_type")
    public void setTicketType(TicketType ticketType) {
        this.ticketType = ticketType;
    }

    @JsonProperty("ticket_status")
    public TicketStatus getTicketStatus() {
        return ticketStatus;
    }

    @JsonProperty("ticket_status")
    public void setTicketStatus(TicketStatus ticketStatus) {
        this.ticketStatus = ticketStatus;
    }
}
