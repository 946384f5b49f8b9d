/*
 * Copies a HostPageConfiguration into a preferences builder: params and vertical IDs are added,
 * the other settings are replaced.
 */
package hostpage.internal

fun HostPagePreferences.Builder.applyConfiguration(configuration: HostPageConfiguration) = apply {
    addQueryParams(configuration.urlParams)
    setSpinnerUrl(configuration.spinnerUrl)
    setBackgroundColor(configuration.backgroundColor)
    addVerticalIds(configuration.gameVerticalIds)
    setGameStandaloneMode(configuration.isGameStandaloneMode)
}
