/*
 * Immutable value carrying an unread count and compared by that count alone: new InboxState(3)
 * equals any other InboxState(3), hashes to 3 and prints Inbox(unreadCount=3).
 */
package app.inbox;

public final class InboxState implements ConsentState
{
    private final int unreadCount;
    
    public InboxState(final int unreadCount) {
        this.unreadCount = unreadCount;
    }
    
    public final int getUnreadCount() {
        return this.unreadCount;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Null and objects of other types fail instanceof, so they compare unequal.
        if (!(o instanceof InboxState)) {
            return false;
        }
        final InboxState inboxState = (InboxState)o;
        return this.unreadCount == inboxState.unreadCount;
    }
    
    @Override
    public int hashCode() {
        return this.unreadCount;
    }
    
    @Override
    public String toString() {
        return "Inbox(unreadCount=" + this.unreadCount + ")";
    }
}
