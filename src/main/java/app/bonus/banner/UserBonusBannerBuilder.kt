/*
 * Holds the image URL and optional button labels shared by every bonus banner kind, and puts them
 * into an external, plain or widget banner on request.
 */
package app.bonus.banner

import banner.bonus.ExternalBonusBanner
import banner.bonus.SimpleBonusBanner
import banner.bonus.WidgetBonusBanner

data class UserBonusBannerBuilder(
    private val bannerUrl: String,
    private val buttonPositiveText: String?,
    private val buttonNegativeText: String?,
) {
    /**
     * Gives null when targetUrl is null, so an external banner never exists without a destination.
     */
    fun buildExternal(targetUrl: String?) =
        targetUrl?.let { ExternalBonusBanner(bannerUrl, targetUrl, buttonPositiveText, buttonNegativeText) }

    fun buildDefault() = SimpleBonusBanner(bannerUrl, buttonPositiveText, buttonNegativeText)

    fun buildWidget(widget: String) = WidgetBonusBanner(bannerUrl, widget, buttonPositiveText, buttonNegativeText)
}
