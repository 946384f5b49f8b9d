package app.events;

import D2.d_2;
import y2.b_2;

// Delegates both callbacks to the interface's default implementations.
public final class Subscription implements b_2 {

    @Override
    public void a(d_2 cancellable) {
        y2.a_2.b(this, cancellable);
    }

    @Override
    public void b(C2.b_2 connection) {
        y2.a_2.a(this, connection);
    }
}
