/*
 * Empty marker interface; NavigationNone is the implementation shown here.
 */
package app.brand;

public interface NavigationTarget {
}
