/*
 * Holds the base URL and subscription key read by BranchesApiModule.createRetrofit.
 */
package app.branches.config

data class BranchesApiConfiguration(
    val baseUrl: String,
    val subscriptionKey: String
)
