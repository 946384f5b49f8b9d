package app.inbox;

/**
 * What the drawer's news badge shows: an InboxState with the unread count for a player who is
 * logged in, InboxStateEmpty when nobody is.
 */
public interface ConsentState {
}
