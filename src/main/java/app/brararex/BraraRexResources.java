/*
 * Holds one mutable static int, containerId, as a plain numeric resource value.
 */
package app.brararex;

public abstract class BraraRexResources {
    public static int containerId = 2131363057;
}
