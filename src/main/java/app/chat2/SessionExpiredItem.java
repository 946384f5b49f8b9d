/*
 * Singleton chat list entry for an expired session that also implements MarkerItem; any
 * SessionExpiredItem equals any other, and hashCode returns one fixed constant so it stays
 * consistent with that equality.
 */
package app.chat2;

public final class SessionExpiredItem extends ChatItem implements MarkerItem {
    public static final SessionExpiredItem INSTANCE = new SessionExpiredItem();

    private static final String KEY = "session_expired";

    private SessionExpiredItem() {
        super(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionExpiredItem)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1215932120;
    }

    @Override
    public String toString() {
        return "SessionExpiredItem";
    }
}
