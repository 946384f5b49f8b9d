/*
 * Passes a SportkaStaticValue's type to BonusDescriptionImpl, which maps it to a text resource.
 */
package display2

import app.betting.selection.SportkaStaticValue

interface BonusDescription : Description {

    companion object Factory {

        fun create(staticValue: SportkaStaticValue): BonusDescription {
            return BonusDescriptionImpl(staticValue.type)
        }
    }
}
