package cz.garrimex.loterie.loyalty.registration

import cz.garrimex.loterie.loyalty.R

/** The cities that the registration's city list offers, by their names' string resources (res). */
enum class LoyaltyCity(val res: Int) {
    PRAHA(R.string.loyalty_city_praha),
    BRNO(R.string.loyalty_city_brno),
    OSTRAVA(R.string.loyalty_city_ostrava),
    PLZEN(R.string.loyalty_city_plzen),
    OTHER(R.string.loyalty_city_other),
}
