/*
 * Bonus banner variant that also carries a target URL.
 */
package banner.bonus

data class ExternalBonusBanner(
    override val bannerUrl: String,
    val targetUrl: String,
    override val buttonPositiveText: String?,
    override val buttonNegativeText: String?
) : BonusBanner()
