package maintenance.network

import app.brand.BrandKind

/**
 * The maintenance service's base URL and the brand whose value it asks about.
 */
data class AppConfiguration(val baseUrl: String, val environment: BrandKind)
