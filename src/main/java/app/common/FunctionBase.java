/*
 * Empty abstract class that adds nothing of its own to FunctionSupport, so subclasses inherit it
 * unchanged.
 */
package app.common;

public abstract class FunctionBase extends FunctionSupport
{
}
