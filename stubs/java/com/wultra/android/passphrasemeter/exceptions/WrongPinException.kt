// Stand-in for Wultra's passphrase meter (com.wultra.android.passphrasemeter), which no registry serves.
package com.wultra.android.passphrasemeter.exceptions

class WrongPinException : Exception("PIN must be 4 or more digits")
