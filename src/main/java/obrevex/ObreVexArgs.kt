package obrevex

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The my-syndicate detail's argument: the syndicate's wager id, which the graph's destination
 * takes as "id".
 */
data class ObreVexArgs(val wagerId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObreVexArgs =
            ObreVexArgs(requireNotNull(bundle.getString("id")) { "Required argument \"id\" is missing" })
    }
}
