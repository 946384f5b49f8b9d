/*
 * Declares four per-class lookups: constructors, functions for a given name, supertypes and nested
 * classifier names. EmptyMembersProvider answers every one of them with an empty list, so a caller
 * given it receives no members at all.
 */
package app.kotlin

import Uq.f_2
import vq.Z_2
import vq.e_2

interface SyntheticMembersProvider {
    fun getConstructors(classDescriptor: e_2): Collection<Z_2>
    fun getFunctions(name: f_2, classDescriptor: e_2): Collection<Z_2>
    fun getSupertypes(classDescriptor: e_2): Collection<e_2>
    fun getNestedClassifierNames(classDescriptor: e_2): Collection<f_2>

    object EmptyMembersProvider: SyntheticMembersProvider {
        override fun getConstructors(classDescriptor: e_2): Collection<Z_2> = emptyList()
        override fun getFunctions(name: f_2, classDescriptor: e_2): Collection<Z_2> = emptyList()
        override fun getSupertypes(classDescriptor: e_2): Collection<e_2> = emptyList()
        override fun getNestedClassifierNames(classDescriptor: e_2): Collection<f_2> = emptyList()
    }
}
