/*
 * Builds the navigation action from login to password reset, which carries an email, a password
 * and a phone number. The outer class has a private constructor, so callers only use the companion
 * factory. That factory returns the private action class typed as NavDirections. The action
 * compares by value over all three strings, so two actions with the same fields are equal and hash
 * alike.
 */
package cz.garrimex.loterie.user.login

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ids.Constants

class LoginDirections private constructor() {
    /**
     * Holds the three strings that the arguments getter copies into a Bundle.
     */
    private class ActionToPasswordReset(
        private val email: String,
        private val password: String,
        private val phoneNumber: String
    ) : NavDirections {
        override val actionId: Int = Constants.actionToPasswordReset

        /**
         * Each read builds a new Bundle, so changing a returned Bundle never affects the action or
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putString("email", email)
                __result.putString("password", password)
                __result.putString("phoneNumber", phoneNumber)
                return __result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // A null or an object of any other runtime class is never equal. Only then is the cast
            // below safe to make.
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            val that = other as ActionToPasswordReset
            if (email != that.email) {
                return false
            }
            if (password != that.password) {
                return false
            }
            if (phoneNumber != that.phoneNumber) {
                return false
            }
            return true
        }

        /**
         * Folds the three string hashes with a multiplier of 31, in the same field order that
         * equals checks. Actions that are equal therefore always produce the same hash.
         */
        override fun hashCode(): Int {
            var result = email.hashCode()
            result = 31 * result + password.hashCode()
            result = 31 * result + phoneNumber.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToPasswordReset(email=$email, password=$password, phoneNumber=$phoneNumber)"
        }
    }

    companion object {
        fun createActionToPasswordReset(
            email: String,
            password: String,
            phoneNumber: String
        ): NavDirections {
            return ActionToPasswordReset(email, password, phoneNumber)
        }
    }
}
