package promo

import app.home.RalverexItem
import java.math.BigDecimal

/**
 * Bundles an RalverexItem with its button, teaser and claim texts and a price.
 */
data class RalverexWrapper(
    val item: RalverexItem,
    val buttonText: String,
    val teaserText: String,
    val claim: String,
    val price: BigDecimal
)
