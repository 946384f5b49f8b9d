/*
 * A SealedItemBase item carrying a public order value that data class equality compares.
 */
package app.draw3

data class OrderTextItem(val order: Int) : SealedItemBase()
