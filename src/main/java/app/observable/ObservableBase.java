/*
 * Abstract end of a chain of observable layers that adds no members.
 */
package app.observable;

public abstract class ObservableBase extends ObservableCore {
}
