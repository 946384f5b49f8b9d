package app.otp

/** Receives the code typed into an OTP entry; the login and password-reset view models implement it. */
fun interface OtpEntryListener {
    fun onOtpEntered(otpEntry: String)
}
