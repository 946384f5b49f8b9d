package cz.garrimex.loterie.wincheck.ui.outage

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The outage screen's argument, under the key that the main graph's outage action writes ("outageContext").
 */
data class OutageArgs(val context: OutageContext) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): OutageArgs {
            bundle.classLoader = OutageArgs::class.java.classLoader
            val context = bundle.get("outageContext") as OutageContext?
                ?: throw IllegalArgumentException("Required argument \"outageContext\" is missing")
            return OutageArgs(context)
        }
    }
}
