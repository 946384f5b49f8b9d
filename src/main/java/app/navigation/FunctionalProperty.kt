/*
 * Property delegate that sends every read and write through the given lambdas, each working on one
 * ValueHolder private to that delegate instance. By default they store the value in holder.field
 * and read it back.
 */
package app.navigation

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property whose getter and setter are functions working on a [ValueHolder].
 */
class FunctionalProperty(
    private val getter: ValueHolder.() -> Any = { field },
    private val setter: ValueHolder.(Any) -> Unit = { field = it }
) :
    ReadWriteProperty<Any?, Any> {
    private val holder = ValueHolder()

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any = getter(holder)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) = setter(holder, value)

    class ValueHolder {
        // This is lateinit, so with the default getter, reading before any write throws
        // UninitializedPropertyAccessException.
        lateinit var field: Any
    }
}
