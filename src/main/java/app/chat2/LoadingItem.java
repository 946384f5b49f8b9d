/*
 * Singleton chat list entry for a loading row; any LoadingItem equals any other, and hashCode
 * returns one fixed constant so it stays consistent with that equality.
 */
package app.chat2;

public final class LoadingItem extends ChatItem {
    public static final LoadingItem INSTANCE = new LoadingItem();

    private static final String KEY = "loading";

    private LoadingItem() {
        super(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingItem)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 50219961;
    }

    @Override
    public String toString() {
        return "LoadingItem";
    }
}
