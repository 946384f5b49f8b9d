package app.defaults

import C1.PatternConstants

/**
 * Inclusive: a length equal to n passes.
 */
fun CharSequence.hasMinLength(n: Int) = length >= n

/**
 * matches() needs the whole sequence to fit the pattern, not just a part of it.
 */
fun CharSequence.matchesPattern() = PatternConstants.pattern.matcher(this).matches()
