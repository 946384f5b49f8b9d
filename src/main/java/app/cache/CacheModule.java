/*
 * Empty abstract class that declares no fields, methods or behaviour.
 */
package app.cache;

public abstract class CacheModule {
}
