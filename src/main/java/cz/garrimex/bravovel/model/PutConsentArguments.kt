/*
 * Carries one consent change for a purpose and app key; addRequired and revokeDependent default to
 * false, so callers may leave them out.
 */
package cz.garrimex.bravovel.model

data class PutConsentArguments(
    val purpose: Purpose,
    val appKey: String,
    val status: ConsentStatus,
    val authKeys: String,
    val addRequired: Boolean = false,
    val revokeDependent: Boolean = false
)
