package app.cyrilia

/** The closing note below the listed steps of the subscription help. */
object CyriLiaFooterItem : SubscriptionHelpItem
