/*
 * Joins FusionQueue and Ap.c_2 into one type and adds no members.
 */
package app.queue;

public interface FusionBuffer extends FusionQueue, Ap.c_2 {
}
