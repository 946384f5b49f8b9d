package com.exponea.sdk.models

/**
 * Stand-in for the Exponea SDK's configuration: the project and the base URL of its server (the members the
 * app's inbox needs).
 */
class ExponeaConfiguration(
    val projectToken: String,
    val baseURL: String,
)
