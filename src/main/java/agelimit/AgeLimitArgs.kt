package agelimit

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the e-scratch detail redirection: the e-scratch id under the key "id", the key that
 * the redirection's own actions pass on.
 */
data class AgeLimitArgs(
    val id: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgeLimitArgs {
            bundle.classLoader = AgeLimitArgs::class.java.classLoader
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __id = bundle.getString("id")
                ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            return AgeLimitArgs(__id)
        }
    }
}
