package databinding

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import cz.garrimex.loterie.R
import toolbar.BannerToolbarState

/** fragment_ralverex_banner, the e-scratch web banner: its toolbar's title and the banner's page. */
class EscratchBannerBinding(val root: View) {
    val webView: WebView = root.findViewById<WebView>(R.id.banner_web_view)!!
    private val title: TextView = root.findViewById<TextView>(R.id.banner_toolbar_title)!!

    var toolbar: BannerToolbarState? = null
        set(value) {
            field = value
            title.text = value?.title
        }
}
