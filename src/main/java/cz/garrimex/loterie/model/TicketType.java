/*
 * Kind of ticket a TicketInfo carries under its ticket_type key.
 */
package cz.garrimex.loterie.model;

public enum  TicketType {

    SCAN,

    FAVOURITE,

    LAST;

}
