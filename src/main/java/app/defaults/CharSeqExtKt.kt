package app.defaults

import androidx.core.util.PatternsCompat

/**
 * Inclusive: a length equal to n passes.
 */
fun CharSequence.hasMinLength(n: Int) = length >= n

/**
 * matches() needs the whole sequence to fit the pattern, not just a part of it.
 */
fun CharSequence.matchesPattern() = PatternsCompat.EMAIL_ADDRESS.matcher(this).matches()

/**
 * An empty sequence in place of null.
 */
fun CharSequence?.orEmpty(): CharSequence = this ?: ""
