/*
 * Bonus banner variant that also carries a widget string.
 */
package banner.bonus

data class WidgetBonusBanner(
    override val bannerUrl: String,
    val widget: String,
    override val buttonPositiveText: String?,
    override val buttonNegativeText: String?
) : BonusBanner()
