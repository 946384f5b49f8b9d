/*
 * Two modes passed when creating executors: low power or high speed.
 */
package app.executor;

public enum ExecutorMode {
    LOW_POWER,
    HIGH_SPEED
}
