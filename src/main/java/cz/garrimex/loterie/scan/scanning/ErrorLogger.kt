/*
 * Usable as a throwable handler; prints each received error's stack trace.
 */
package cz.garrimex.loterie.scan.scanning

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
