/*
 * Defines a subscription help item identified only by an integer order, so equality and hashing
 * both rest on that value, and two items with order 3 are equal.
 */
package app.cyrilia;

public final class ListedSubscriptionHelpItem implements SubscriptionHelpItem {

    private final int order;

    public ListedSubscriptionHelpItem(int n) {
        this.order = n;
    }

    public final int getOrder() {
        return this.order;
    }

    public String toString() {
        return "ListedSubscriptionHelpItem(order=" + this.order + ')';
    }

    public int hashCode() {
        // The order serves directly as the hash, for example order 3 hashes to 3.
        return this.order;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListedSubscriptionHelpItem)) {
            return false;
        }
        return this.order == ((ListedSubscriptionHelpItem) obj).order;
    }
}
