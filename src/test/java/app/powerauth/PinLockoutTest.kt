/*
 * Runs the PIN sign-in sequence against a StubServer, in this order: reset the activation for a
 * player and session, verify a PIN, disable onboarding, and activate with that PIN. Five wrong
 * PINs follow. The order matters because the activation is only valid once its PIN is set, and the
 * lockout is read from the status after the last failure.
 */
package app.powerauth

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** PIN sign-in: activation for the logged player, PIN chosen, PIN checked, and the lockout after the last failed attempt. */
@RunWith(RobolectricTestRunner::class)
class PinLockoutTest {

    @Test
    fun lastFailedPinAttemptShowsOnboardingAgain() = runBlocking {
        // Stopped in the finally block so that a failing assertion does not leave the port bound
        // for later tests.
        val server = StubServer.start(StubServer.DEFAULT_PORT)
        try {
            val configuration = PAConfiguration("test-instance", "http://localhost:18080/powerauth/", "secret", "key", "app")
            val wrapper = PowerAuthProvider(RuntimeEnvironment.getApplication(), configuration).createPowerAuthWrapper()

            wrapper.resetPassword("p-7", "sess-1")
            assertFalse("a created activation is valid only once its PIN is set", wrapper.hasValidActivation())
            assertTrue(wrapper.verifyPassword("7294"))
            wrapper.disableOnboarding()
            assertTrue(wrapper.createActivation("7294"))

            // Each wrong attempt must throw. `fail` raises an AssertionError, which is an Error,
            // so the catch of Exception does not swallow it.
            repeat(5) {
                try {
                    wrapper.createActivation("0000")
                    fail("a wrong PIN is refused")
                } catch (expected: Exception) {
                }
            }
            assertEquals(0, wrapper.getActivationStatus().remainingAttempts)
            assertTrue(wrapper.shouldShowOnboarding())
        } finally {
            server.stop()
        }
    }
}
