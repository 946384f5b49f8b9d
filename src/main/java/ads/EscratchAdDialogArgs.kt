package ads

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The e-scratch ad dialog's argument: the ad's id, which the bet result page hands on under "id"
 * (BetResultActions.showRalverexAd).
 */
data class EscratchAdDialogArgs(val adId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EscratchAdDialogArgs {
            val adId = bundle.getString("id")
                ?: throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            return EscratchAdDialogArgs(adId)
        }
    }
}
