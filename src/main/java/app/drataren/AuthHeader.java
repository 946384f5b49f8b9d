/*
 * Immutable header descriptor that can only be made through its two factories: forAuthorization
 * sets the name X-PowerAuth-Authorization, the given value and mode 0.
 */
package app.drataren;

public class AuthHeader {
    public final String headerName;
    public final String headerValue;
    public final int mode;

    private AuthHeader(String headerName, String headerValue, int mode) {
        this.headerName = headerName;
        this.headerValue = headerValue;
        this.mode = mode;
    }

    public static app.drataren.AuthHeader forAuthorization(String value) {
        return new app.drataren.AuthHeader("X-PowerAuth-Authorization", value, 0);
    }

    /**
     * The header name and value of this result are null, so getHeaderName and getHeaderValue
     * return null.
     */
    public static app.drataren.AuthHeader forMode(int mode) {
        return new app.drataren.AuthHeader(null, null, mode);
    }

    public String getHeaderName() {
        return this.headerName;
    }

    public int getMode() {
        return this.mode;
    }

    public String getHeaderValue() {
        return this.headerValue;
    }
}
