/*
 * Exposes one read-only ScreenData value, product, to any implementer's callers.
 */
package app.errors2

import app.screen.ScreenData

interface ProductProvider {
    val product: ScreenData
}
