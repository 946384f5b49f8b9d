/*
 * Layer directly over NotificationConfigProvider that adds only a no-argument constructor.
 */
package app.observable;

class ObservableLayer extends NotificationConfigProvider {
    public ObservableLayer() {
    }
}
