/*
 * Singleton chat list entry for a typing row; any TypingItem equals any other, and hashCode
 * returns one fixed constant so it stays consistent with that equality.
 */
package app.chat2;

public final class TypingItem extends ChatItem {
    public static final TypingItem INSTANCE = new TypingItem();

    private static final String KEY = "typing";

    private TypingItem() {
        super(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypingItem)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -983148896;
    }

    @Override
    public String toString() {
        return "TypingItem";
    }
}
