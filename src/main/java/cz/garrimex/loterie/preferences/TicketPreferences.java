/*
 * Declares a class with no fields, methods or state.
 */
package cz.garrimex.loterie.preferences;

public class TicketPreferences {

}
