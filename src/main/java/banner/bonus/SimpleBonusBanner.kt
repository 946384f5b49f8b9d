/*
 * Bonus banner variant with only the shared base fields.
 */
package banner.bonus

data class SimpleBonusBanner(
    override val bannerUrl: String,
    override val buttonPositiveText: String?,
    override val buttonNegativeText: String?
) : BonusBanner()
