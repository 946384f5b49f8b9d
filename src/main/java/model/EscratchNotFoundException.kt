package model

/** An e-scratch id that the server's full list does not hold. */
class EscratchNotFoundException : Exception()
