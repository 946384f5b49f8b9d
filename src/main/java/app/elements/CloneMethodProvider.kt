/*
 * Provides a class member scope whose constructor list holds one descriptor named clone for the
 * containing class, created as a declaration with no annotations and no source.
 */
package app.elements

import annotations.Annotations
import descriptorimpl.SimpleFunctionDescriptorImpl
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.Modality
import descriptors.SourceElement
import descriptors.Visibilities
import descriptorutils.builtIns
import names.Name
import scopes.AbstractClassMemberScope
import storage.StorageManager

class CloneMethodProvider(storageManager: StorageManager, containingClass: ClassDescriptor) :
    AbstractClassMemberScope(storageManager, containingClass) {

    companion object {
        val CLONE_NAME = Name.identifier("clone")
    }

    protected override fun computeConstructors(): List<SimpleFunctionDescriptorImpl> = listOf(
        SimpleFunctionDescriptorImpl.create(
            containingClass, Annotations.EMPTY, CLONE_NAME,
            CallableMemberDescriptor.Kind.DECLARATION, SourceElement.NO_SOURCE
        )
            .apply {
                // Passes null, the class's default type, three empty lists, the built-in Any type,
                // open modality and protected visibility.
                initialize(
                    null, containingClass.defaultType, listOf(), listOf(), listOf(),
                    containingClass.builtIns.anyType, Modality.OPEN, Visibilities.PROTECTED
                )
            }
    )
}
