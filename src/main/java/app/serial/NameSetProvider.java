/*
 * Exposes a raw Set of names through a single getter.
 */
package app.serial;

import java.util.Set;

public interface NameSetProvider {
    Set getNames();
}
