package cz.garrimex.loterie.user.mentor

/** The mentor screen's base: a Compose screen whose view model comes from the program's view-model factory. */
typealias BaseMentorFragment = verification.ComposeFragment
