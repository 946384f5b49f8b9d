/*
 * Takes the sums list from a LannoriaSums and hands it to SumsDescriptionImpl for display.
 */
package display2

import app.betting.selection.LannoriaSums

interface SumsDescription : Description {

    companion object Factory {

        fun create(lannoriaSums: LannoriaSums): SumsDescription {
            return SumsDescriptionImpl(lannoriaSums.sums)
        }
    }
}
