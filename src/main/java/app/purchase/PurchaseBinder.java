/*
 * setState only assigns the given tracker to the fragment's tracker field.
 */
package app.purchase;

import app.tracking4.DefaultTracker;

public abstract class PurchaseBinder {
    public static void setState(SubscriptionsFragment subscriptionsFragment, DefaultTracker firebaseTracker) {
        subscriptionsFragment.tracker = firebaseTracker;
    }
}
