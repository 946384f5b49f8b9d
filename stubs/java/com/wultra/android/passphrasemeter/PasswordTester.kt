// Stand-in for Wultra's passphrase meter (com.wultra.android.passphrasemeter), which no registry
// serves: only the PIN test the app calls. It flags PINs of one repeated digit and runs of
// consecutive digits, up or down.
package com.wultra.android.passphrasemeter

import com.wultra.android.passphrasemeter.exceptions.WrongPinException

class PinTestResult(val isWeak: Boolean)

class PasswordTester private constructor() {

    /** Throws [WrongPinException] when [pin] is not 4 or more digits. */
    fun testPin(pin: String): PinTestResult {
        if (pin.length < 4 || !pin.all { it in '0'..'9' }) throw WrongPinException()
        val steps = pin.zipWithNext { a, b -> b - a }.toSet()
        return PinTestResult(steps == setOf(0) || steps == setOf(1) || steps == setOf(-1))
    }

    companion object {
        private val instance = PasswordTester()

        @JvmStatic
        fun getInstance(): PasswordTester = instance
    }
}
