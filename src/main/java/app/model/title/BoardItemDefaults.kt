/*
 * Declares the sealed root type that GridWithTitleItem passes to TitleDisplayItem as its title.
 */
package app.model.title

sealed class BoardItemDefaults
