/*
 * Holds a cart's product list, with a random UUID id by default.
 */
package app.model.enums

import java.util.UUID

data class  CartData(
    val products: List<ProductData>,
    val id: String = UUID.randomUUID().toString()
)
