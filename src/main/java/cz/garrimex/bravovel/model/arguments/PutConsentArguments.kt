/*
 * Sets one purpose's consent for an app key; both REVOKED and UNKNOWN carry booleanValue false.
 */
package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.RemoteConsentStatus
import cz.garrimex.bravovel.model.dto.AuthKey

data class PutConsentArguments(
    val purpose: Purpose,
    val appKey: String,
    val status: RemoteConsentStatus,
    override val authKeys: List<AuthKey>
) : Arguments
