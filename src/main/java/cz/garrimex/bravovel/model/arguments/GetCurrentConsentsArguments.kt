/*
 * Carries the purposes whose current consents are requested, along with the auth keys.
 */
package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.dto.AuthKey

data class GetCurrentConsentsArguments(
    val purposes: List<Purpose>,
    override val authKeys: List<AuthKey>
) : Arguments
