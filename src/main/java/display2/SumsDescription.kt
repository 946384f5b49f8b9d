package display2

import app.betting.selection.SumsValue

interface SumsDescription : Description {

    companion object Factory {

        fun create(lannoriaSums: SumsValue): SumsDescription {
            // Only the sums list is kept.
            return SumsDescriptionImpl(lannoriaSums.sums)
        }
    }
}
