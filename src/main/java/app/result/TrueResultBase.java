/*
 * ResultBase subtype whose e() returns true on every call.
 */
package app.result;

public abstract class TrueResultBase extends ResultBase {

    public boolean e() {
        return true;
    }
}
