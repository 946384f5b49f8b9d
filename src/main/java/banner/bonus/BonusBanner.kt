/*
 * Sealed base for bonus banners; both button texts may be null.
 */
package banner.bonus

sealed class BonusBanner {
    abstract val bannerUrl: String
    abstract val buttonPositiveText: String?
    abstract val buttonNegativeText: String?
}
