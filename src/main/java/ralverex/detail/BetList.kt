package ralverex.detail

import app.home.HomeState

/** The e-scratch list's sections in their order; a null section is hidden. */
data class BetList(val sections: List<HomeState?>)
