/*
 * Immutable HTTP settings built by HttpConfigBuilder: connect and read timeouts (20000 by
 * default), a debug flag, an optional header list and a device name. A built config can gain a
 * device name only through withDeviceName, which returns a new instance with every other value
 * carried over. Once a name is set, later calls keep it.
 */
package app.drataren;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public class HttpConfig {
    private final int connectTimeout;
    private final int readTimeout;
    private final boolean debug;
    private final String deviceName;
    private final List headers;

    public static class HttpConfigBuilder {
        private ArrayList headers;
        private String deviceName;
        private int connectTimeout = 20000;
        private int readTimeout = 20000;
        private boolean debug = false;

        /**
         * A null header list stays null rather than becoming empty. Otherwise the config gets an
         * unmodifiable view, so later changes to the builder's list still show through, but the
         * config cannot change the list itself.
         */
        public HttpConfig build() {
            List list = this.headers;
            return new HttpConfig(this.connectTimeout, this.readTimeout, this.debug, (io.getlime.security.powerauth.networking.ssl.HttpClientValidationStrategy) null, list != null ? Collections.unmodifiableList(list) : null, this.deviceName);
        }

        public HttpConfigBuilder withDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }
    }

    /**
     * A config named "A" that is given "B" returns itself, still named "A". An unnamed config
     * returns a new one named "B" that shares the same headers list.
     */
    HttpConfig withDeviceName(String deviceName) {
        if (this.deviceName != null) {
            return this;
        }
        return new HttpConfig(this.connectTimeout, this.readTimeout, this.debug, (io.getlime.security.powerauth.networking.ssl.HttpClientValidationStrategy) null, this.headers, deviceName);
    }

    public io.getlime.security.powerauth.networking.ssl.HttpClientValidationStrategy getErrorHandler() {
        return null;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }

    public List getHeaders() {
        return this.headers;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public boolean isDebug() {
        return this.debug;
    }

    private HttpConfig(int connectTimeout, int readTimeout, boolean debug, io.getlime.security.powerauth.networking.ssl.HttpClientValidationStrategy errorHandler, List headers, String deviceName) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.debug = debug;
        this.headers = headers;
        this.deviceName = deviceName;
    }
}
