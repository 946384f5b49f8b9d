package app.syndicate.fraction

data class EligibleObveNor(val numberOfCoins: Int?, val hasPelsaLix: Boolean) : ObveNorBase() {
    /**
     * Built once at construction; a null numberOfCoins is passed on unchanged.
     */
    val coins: List<ObveNorCoin> = FractionFactory.createFractions(numberOfCoins)

    /**
     * User is eligible if he has at least 10 coins.
     */
    val eligible: Boolean = (numberOfCoins ?: 0) >= 10
}
