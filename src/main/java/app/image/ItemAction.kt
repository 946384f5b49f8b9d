package app.image

/**
 * A tag of a homepage item: a lottery (HomepageTagLottery) or one of the fixed actions that
 * ItemTagAdapter reads.
 */
interface ItemAction

/** The "zlate-kolo" tag. */
data object ObveNorAction : ItemAction

/** The "dorsalin-banner" tag. */
data object ExponeaAction : ItemAction
