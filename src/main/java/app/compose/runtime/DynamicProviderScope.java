/*
 * Provider scope whose values carry this scope's mutation policy and are marked as overriding. A
 * null value sets the null-provided flag, and no state holder or producer is attached.
 */
package app.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class DynamicProviderScope extends ProviderScopeBase {
    private final MutationPolicy policy;

    public DynamicProviderScope(MutationPolicy policy, Function0 valueProducer) {
        super(valueProducer);
        this.policy = policy;
    }

    @Override
    public ProvidedValue createProvidedValue(Object value) {
        return new ProvidedValue(this, value, value == null, policy, null, null, true);
    }
}
