/*
 * Contract for a string-keyed store holding string and list values, with listener registration,
 * clearing, a boolean commit and key enumeration through keySet and names.
 */
package app.httpclient.context;

import java.util.List;
import java.util.Set;

public interface KeyValueStore {
    Set keySet();

    boolean commit();

    void clear();

    boolean contains(String key);

    List getList(String key);

    void registerListener(StoreListener listener);

    void putList(String key, Iterable value);

    void putString(String key, String value);

    boolean isEmpty();

    Set names();

}
