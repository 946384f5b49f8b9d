package app.queue;

/**
 * Interface for queue-like structures.
 */
public interface BasicQueue {

  /**
   * Offers the item to the queue.
   *
   * @param item the item to offer
   */
  boolean offer(Object item);

  /**
   * Returns the next element from the queue.
   */
  Object poll();

  /**
   * Returns {@code true} if the queue holds no items, {@code false} otherwise.
   */
  boolean isEmpty();

  /**
   * Clear the queue.
   */
  void clear();
}
