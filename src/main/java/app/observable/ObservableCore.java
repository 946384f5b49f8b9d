/*
 * Layer between ObservableBase and ObservableLayer with no members of its own.
 */
package app.observable;

class ObservableCore extends ObservableLayer {
    public ObservableCore() {
    }
}
