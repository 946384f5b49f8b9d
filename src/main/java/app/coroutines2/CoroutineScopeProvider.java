/*
 * Empty interface that declares no methods, so implementing it adds nothing.
 */
package app.coroutines2;

public interface CoroutineScopeProvider {
}
