/*
 * Lists four cache sources in declared order: memory cache, memory, disk and network.
 */
package app.cache;

public enum CacheSource {

  MEMORY_CACHE,
  MEMORY,
  DISK,
  NETWORK
}
