package app.navigation

import java.time.LocalDate

/**
 * The cut-off date of the shortened Sportka draws (AppModule.provideCutoffDate), which the bet mapper and
 * the syndicate list compare dates against.
 */
data class SportkaShorteningConfig(
    val cutoffDate: LocalDate
)
