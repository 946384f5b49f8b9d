package homepage

import app.image.ItemAction

/** The "banner" tag of a homepage item. */
data object BannerAction : ItemAction
