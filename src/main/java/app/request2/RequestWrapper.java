/*
 * Holds one request object, set at construction, with no accessor.
 */
package app.request2;

public class RequestWrapper {
    private Object requestObject;

    public RequestWrapper( Object requestObject ) {
        this.requestObject = requestObject;
    }
}
