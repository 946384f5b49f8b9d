package com.dorsalin.sdk.models

/**
 * Stand-in for the Dorsalin SDK's configuration: the project and the base URL of its server (the members the
 * app's inbox needs).
 */
class DorsalinConfiguration(
    val projectToken: String,
    val baseURL: String,
)
