package display2

import app.betting.selection.StaticValue

interface BonusDescription : Description {

    companion object Factory {

        /**
         * Only the value's type is kept, and it may be null.
         */
        fun create(staticValue: StaticValue): BonusDescription {
            return BonusDescriptionImpl(staticValue.type)
        }
    }
}
