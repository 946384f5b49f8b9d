/*
 * String checks for letters, digits and alphanumerics, plus HTML parsing.
 */
package app.defaults

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Regex.matches needs the whole string to match, so any character outside A-Z, a-z and 0-9 fails
 * it, and so does an empty string.
 */
private val regexAlphanumeric = Regex("^[A-Za-z0-9]+")

fun String.capitalizeFirst() =
    this.replaceFirstChar { it.uppercase() }

fun String.containsLetter() = any { it.isLetter() }

fun String.containsDigit() = any { it.isDigit() }

fun CharSequence?.isNotNullOrBlank() = !this.isNullOrBlank()

fun String.matchesAlphanumeric() = regexAlphanumeric.matches(this)

/** Parses the string as HTML with the given flag. */
fun String.fromHtmlText(flag: Int = 0): Spanned {
    return HtmlCompat.fromHtml(this, flag)
}
