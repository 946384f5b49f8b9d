/*
 * Navigation arguments for the search screen, read from a Bundle with an optional query.
 */
package ralverex.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class RalverexSearchFragmentArgs(
    val query: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RalverexSearchFragmentArgs {
            bundle.classLoader = RalverexSearchFragmentArgs::class.java.classLoader
            return RalverexSearchFragmentArgs(
                query = if (bundle.containsKey("query")) bundle.getString("query") else null
            )
        }
    }
}
