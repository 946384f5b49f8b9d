/*
 * Declares one accessor, getName, for implementers that supply a name string.
 */
package app.brand2;

public interface NameProvider {

  String getName();
}
