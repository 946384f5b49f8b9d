/*
 * Serializable lobby banner content where theme is the only non-nullable field, so the other
 * fields may hold null.
 */
package lobby.model

import kotlinx.serialization.Serializable
import lobby.networking.BannerTheme

@Serializable
data class BannerDto(
    public val buttonDeepLink: String?,
    public val buttonLink: String?,
    public val buttonText: String?,
    public val icon: String?,
    public val image: String?,
    public val text: String?,
    public val theme: BannerTheme,
    public val title: String?,
)
