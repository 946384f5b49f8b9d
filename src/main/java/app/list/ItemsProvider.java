/*
 * Declares one method that returns a raw, untyped List, so callers must cast its elements
 * themselves.
 */
package app.list;

import java.util.List;

public interface ItemsProvider {
    List provideItems();
}
