/*
 * Empty abstract subclass of LazyBase that declares no members, so it inherits wrap unchanged.
 */
package app.common;

public abstract class LazyValues extends LazyBase
{
}
