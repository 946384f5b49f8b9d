package app.common

import app.defaults.booleanToInt

/** A flag as the tracking payloads count it: 1 for true, 0 for false. */
fun Boolean.toInt(): Int = booleanToInt(this)
