/*
 * Wraps a Boolean lambda as a BooleanAttr whose value is computed on every read. Two adapters are
 * equal when they wrap the same function delegate, and their hash codes follow that delegate.
 */
package app.main

import app.ui.attrs.ViewAttrs.BooleanAttr
import kotlin.jvm.internal.FunctionAdapter

internal class BooleanFunctionAdapter(
  private val function: () -> Boolean
): BooleanAttr, FunctionAdapter {
  override fun getValue() = function()

  override fun equals(other: Any?): Boolean {
    if (other is BooleanAttr && other is FunctionAdapter) {
      return getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode() = getFunctionDelegate().hashCode()
}
