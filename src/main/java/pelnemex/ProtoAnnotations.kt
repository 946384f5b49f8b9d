/*
 * Abstract base holding an extension registry plus one i_2.f_2 value per declaration kind; field,
 * local variable, delegate and module entries may be null.
 */
package pelnemex

import Wq.g_2
import Wq.i_2

abstract class ProtoAnnotations(
    val extensionRegistry: g_2,
    private val packageFqName: i_2.f_2,
    val constructorAnnotation: i_2.f_2,
    val classAnnotation: i_2.f_2,
    val functionAnnotation: i_2.f_2,
    val fieldAnnotation: i_2.f_2?,
    val propertyAnnotation: i_2.f_2,
    val propertyGetterAnnotation: i_2.f_2,
    val propertySetterAnnotation: i_2.f_2,
    val localVariableAnnotation: i_2.f_2?,
    val delegateAnnotation: i_2.f_2?,
    val moduleAnnotation: i_2.f_2?,
    val enumEntryAnnotation: i_2.f_2,
    val compileTimeValue: i_2.f_2,
    val parameterAnnotation: i_2.f_2,
    val typeAnnotation: i_2.f_2,
    val typeParameterAnnotation: i_2.f_2,
)
