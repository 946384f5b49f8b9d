package app.ranges;

public abstract class RangesKt {

    /**
     * Calculates the difference `(a - b) mod m` from the operands reduced modulo `m`, avoiding overflow.
     */
    private static final int differenceModulo(int a, int b, int m) {
        // Reducing both operands first keeps the subtraction in range: a=7, b=-3, m=4 gives
        // mod(3-1, 4) = 2.
        return mod(mod(a, m) - mod(b, m), m);
    }

    /**
     * Calculates the difference `(a - b) mod m` from the operands reduced modulo `m`, avoiding overflow.
     */
    private static final long differenceModulo(long a, long b, long m) {
        return mod(mod(a, m) - mod(b, m), m);
    }

    /**
     * Calculates the last element of arithmetic progression defined by the first element, last element and step.
     */
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // Steps back to the last reachable value: start 1, end 10, step 4 gives 10 - 1 =
                // 9.
                return end - differenceModulo(end, start, step);
            }
        } else {
            // Reached only for a zero step, since positive steps took the other branch.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                // A negative step mirrors this: start 10, end 1, step -4 gives 1 + 1 = 2.
                return end + differenceModulo(start, end, -step);
            }
        }
        return end;
    }

    /**
     * Calculates the last element of arithmetic progression defined by the first element, last element and step.
     */
    public static final long getProgressionLastElement(long start, long end, long step) {
        if (step > 0L) {
            if (start < end) {
                return end - differenceModulo(end, start, step);
            }
        } else {
            if (step >= 0L) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                return end + differenceModulo(start, end, -step);
            }
        }
        return end;
    }

    // Remainder shifted to be non-negative for a positive divisor
    private static final int mod(int value, int other) {
        int remainder = value % other;
        if (remainder >= 0) {
            return remainder;
        }
        // Java % keeps the dividend's sign, so -3 % 4 = -3 becomes 1.
        return remainder + other;
    }

    // Remainder shifted to be non-negative for a positive divisor
    private static final long mod(long value, long other) {
        long remainder = value % other;
        if (remainder >= 0L) {
            return remainder;
        }
        return remainder + other;
    }
}
