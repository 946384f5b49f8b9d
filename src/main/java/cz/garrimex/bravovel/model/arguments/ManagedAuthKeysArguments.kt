/*
 * Carries only auth keys, so getUid is the one thing it adds.
 */
package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.dto.AuthKey

data class ManagedAuthKeysArguments(
    override val authKeys: List<AuthKey>
) : Arguments
