/*
 * Describes one value offered through a provider scope. It holds the value or a flag that null was
 * provided, an optional state holder, producer and mutation policy, and whether the value
 * overrides. A new instance starts pending, and consume clears that flag and returns the same
 * object.
 */
package app.compose.runtime;

import app.common.UnsupportedOperationError;

import kotlin.jvm.functions.Function1;

public final class ProvidedValue {
    public static final int DEFAULT_CAPACITY = 8;
    private final Function1 producer;
    private final boolean isNullProvided;
    private final boolean canOverride;
    private final ProviderScope provider;
    private final MutationPolicy policy;
    private final MutableState source;
    private final Object value;
    private boolean pending;

    public ProvidedValue(
            ProviderScope provider,
            Object value,
            boolean isNullProvided,
            MutationPolicy policy,
            MutableState stateHolder,
            Function1 producer,
            boolean overrides
    ) {
        this.provider = provider;
        this.isNullProvided = isNullProvided;
        this.policy = policy;
        this.source = stateHolder;
        this.producer = producer;
        this.canOverride = overrides;
        this.value = value;
        pending = true;
    }

    public ProviderScope getProvider() {
        return this.provider;
    }

    public ProvidedValue consume() {
        pending = false;
        return this;
    }

    public boolean isPending() {
        return pending;
    }

    /**
     * True only for non-overriding values that are either flagged null or non-null. For example,
     * value "a" with no null flag and no override gives true, while any overriding value gives
     * false.
     */
    public boolean requiresValue() {
        return (this.isNullProvided || this.getValue() != null) && !this.canOverride;
    }

    public boolean isOverride() {
        return this.canOverride;
    }

    /**
     * Resolves in a fixed order: the null flag wins, then a state holder's current value, then the
     * stored value. With none of these present, it reports a runtime error and throws.
     */
    public Object getEffectiveValue() {
        if (this.isNullProvided) 
            return null;
        
        else if (this.source != null) 
            return this.source.getValue();
        
        else if (this.value == null) {
            ComposerKt.composeRuntimeError("Unexpected form of a provided value");
            throw new UnsupportedOperationError();
        } else 
            return this.value;
    }

    public MutableState getStateHolder() {
        return this.source;
    }

    public MutationPolicy getPolicy() {
        return this.policy;
    }

    public Object getValue() {
        return this.value;
    }

    public Function1 getProducer() {
        return this.producer;
    }
}
