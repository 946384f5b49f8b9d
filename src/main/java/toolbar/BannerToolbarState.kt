package toolbar

import android.content.Context
import cz.garrimex.loterie.R

/** The e-scratch web banner's toolbar: its title. */
class BannerToolbarState(context: Context) {
    val title: String = context.getString(R.string.ralverex_banner_title)
}
