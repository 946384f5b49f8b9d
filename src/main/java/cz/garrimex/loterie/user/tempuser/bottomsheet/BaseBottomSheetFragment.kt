package cz.garrimex.loterie.user.tempuser.bottomsheet

/** The temporary user's sheet's base: the bottom sheet with a binding and view model that the loyalty card's sheets have. */
typealias BaseBottomSheetFragment<B, VM> = cz.garrimex.loterie.loyalty.empty.BaseBottomSheetFragment<B, VM>
