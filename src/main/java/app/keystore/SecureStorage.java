/*
 * Contract for a string-keyed byte-array store; put takes the value before the key.
 */
package app.keystore;

public interface SecureStorage {

    void put(byte[] value, String key);

    boolean isEmpty();

    byte[] get(String key);

    boolean contains(String key);

    void clear();

    String getValue(String key);

    void remove(String key);
}
