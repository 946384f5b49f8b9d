package app.serial;

public abstract class CapacityBuffer {

    // Default-argument bridge: bit 0 of the mask means "use the current capacity plus one".
    public static void ensureCapacity$default(CapacityBuffer buffer, int requiredCapacity, int mask, Object handler) {
        // A non-null handler always throws, before any capacity change.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        // Example: capacity 10 with mask 1 asks for 11; mask 0 passes requiredCapacity through
        // unchanged.
        buffer.ensureCapacity((mask & 1) != 0 ? buffer.getCapacity() + 1 : requiredCapacity);
    }

    public abstract int getCapacity();

    public abstract void ensureCapacity(int capacity);

    public abstract Object getCurrent();
}
