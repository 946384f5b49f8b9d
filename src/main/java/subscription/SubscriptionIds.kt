/*
 * Groups three subscription identifiers into one immutable value; as a data class, equality
 * compares all three.
 */
package subscription

data class SubscriptionIds(
    val xReqId: String,
    val subscriptionId: Int,
    val btmId: String
)
