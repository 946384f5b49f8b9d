/*
 * Holds a single navigation argument and rebuilds it from a Bundle, treating a missing hasPelsaLix
 * key as false.
 */
package app.zallalio

import android.os.Bundle
import androidx.navigation.NavArgs

data class ObveNorDialogArgs(
    val hasPelsaLix: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObveNorDialogArgs {
            bundle.classLoader = ObveNorDialogArgs::class.java.classLoader
            val hasPelsaLix =
                if (bundle.containsKey("hasPelsaLix")) bundle.getBoolean("hasPelsaLix") else false
            return ObveNorDialogArgs(hasPelsaLix)
        }
    }
}
