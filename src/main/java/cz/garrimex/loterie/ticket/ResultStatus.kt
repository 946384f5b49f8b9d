/*
 * Lists the overall result states an external wins payload can report.
 */
package cz.garrimex.loterie.ticket

import androidx.annotation.Keep

@Keep
enum class ResultStatus {
    WIN,
    LOSS,
    IN_PROGRESS,
    UNDEFINED,
    CALCULATING_SHARE_AMOUNTS,
}
