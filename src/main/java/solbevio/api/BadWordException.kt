package solbevio.api

/** Thrown by BadWordValidator when the server names a forbidden word in the checked input; the name screens show their bad-word message for it. */
class BadWordException : Exception()
