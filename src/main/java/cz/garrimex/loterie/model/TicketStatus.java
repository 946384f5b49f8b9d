/*
 * Status values a TicketInfo carries under its ticket_status key.
 */
package cz.garrimex.loterie.model;

public enum TicketStatus {

    ACTIVE,

    WIN,

    LOOSE,

    NONACTIVE,

    IN_DRAW;

}
