/*
 * Declares an empty sealed base class with no members of its own.
 */
package app.draw3

sealed class SealedItemBase {

}
