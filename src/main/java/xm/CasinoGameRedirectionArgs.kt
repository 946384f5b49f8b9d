package xm

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the casino game's redirection: the game's id and its play mode (may be absent). */
data class CasinoGameRedirectionArgs(
    val id: String,
    val mode: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CasinoGameRedirectionArgs {
            bundle.classLoader = CasinoGameRedirectionArgs::class.java.classLoader
            val id = bundle.getString("id")
                ?: throw IllegalArgumentException("Required argument \"id\" is missing or null")
            return CasinoGameRedirectionArgs(id, bundle.getString("mode"))
        }
    }
}
