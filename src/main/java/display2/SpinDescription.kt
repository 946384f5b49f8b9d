/*
 * Wraps a NumberValue in SpinDescriptionImpl, which renders it through a plurals resource.
 */
package display2

import app.betting.selection.NumberValue

interface SpinDescription : Description {

    companion object Factory {

        fun create(value: NumberValue): SpinDescription {
            return SpinDescriptionImpl(value)
        }
    }
}
