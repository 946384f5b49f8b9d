/*
 * Provider scope whose values carry no policy, state holder or producer and never override. A null
 * value sets the null-provided flag.
 */
package app.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class StaticProviderScope extends ProviderScopeBase {
    public StaticProviderScope(Function0 valueProducer) {
        super(valueProducer);
    }

    @Override
    public ProvidedValue createProvidedValue(Object value) {
        return new ProvidedValue(this, value, value == null, null, null, null, false);
    }
}
