package app.lottery.results

/**
 * The result of one board of a checked bet: the numbers it matched, per lottery.
 */
interface ResultEntry
