package solbevio.api

/**
 * The server found a forbidden word in a name the user entered.
 */
class BadWordException : IllegalArgumentException()
