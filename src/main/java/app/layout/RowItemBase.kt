/*
 * Sealed base with no members; SubHeaderItem keeps one as its type.
 */
package app.layout

sealed class RowItemBase
