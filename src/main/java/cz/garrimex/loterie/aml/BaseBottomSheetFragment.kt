package cz.garrimex.loterie.aml

/** The AML dialog's base: the bottom sheet with its binding and view model that the temporary user's sheet has. */
typealias BaseBottomSheetFragment<B, VM> = cz.garrimex.loterie.user.tempuser.bottomsheet.BaseBottomSheetFragment<B, VM>
