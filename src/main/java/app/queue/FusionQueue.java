/*
 * Extends BasicQueue with requestFusion, which takes an int phase and returns an int.
 */
package app.queue;

public interface FusionQueue extends BasicQueue {

  int requestFusion(int phase);
}
