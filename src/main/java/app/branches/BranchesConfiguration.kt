/*
 * Settings for branch lookups: an app id and a nearby-result limit.
 */
package app.branches

data class BranchesConfiguration(
    val appId: String,
    val nearbyBranchesLimit: Long
)
