/*
 * Pairs an app value to upload with the auth keys.
 */
package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.dto.AuthKey

data class UploadAppKeyArguments(
    val appValue: String,
    override val authKeys: List<AuthKey>
) : Arguments
