/*
 * Wraps one number as a SealedItemBase item; data class equality compares that private number.
 */
package app.draw3

data class LastNumberTextItem(private val number: Int) : SealedItemBase()
