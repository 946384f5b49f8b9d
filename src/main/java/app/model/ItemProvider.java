/*
 * Item source with a key, a logger factory returned as config, and a reset.
 */
package app.model;

import app.logging.LoggerFactory;

public interface ItemProvider {
    String getKey();
    LoggerFactory getConfig();
    void reset();
}
