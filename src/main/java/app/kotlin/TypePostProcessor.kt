/*
 * Lets a type computed for a class id be replaced or dropped, since null is allowed; the identity
 * processor returns it unchanged.
 */
package app.kotlin

import Uq.b_2
import mr.M_2

interface TypePostProcessor {
    fun postProcessType(classId: b_2, computedType: M_2): M_2?

    object IdentityTypePostProcessor: TypePostProcessor {
        override fun postProcessType(classId: b_2, computedType: M_2): M_2 = computedType
    }
}
