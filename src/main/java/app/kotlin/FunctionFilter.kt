/*
 * Gives a yes-or-no visibility answer per class and function: ExcludeAnnotatedFilter rejects a
 * function when X of its annotations against PlatformDependentNames.platformDependent is true,
 * AcceptAllFilter accepts all.
 */
package app.kotlin

import vq.Z_2
import vq.e_2

interface FunctionFilter {
    fun isVisible(classDescriptor: e_2, functionDescriptor: Z_2): Boolean

    object ExcludeAnnotatedFilter : FunctionFilter {
        override fun isVisible(classDescriptor: e_2, functionDescriptor: Z_2): Boolean =
            !functionDescriptor.getAnnotations().X(PlatformDependentNames.platformDependent)
    }

    object AcceptAllFilter : FunctionFilter {
        override fun isVisible(classDescriptor: e_2, functionDescriptor: Z_2): Boolean = true
    }
}
