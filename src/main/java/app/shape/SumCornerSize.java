/*
 * Corner size that adds a fixed offset to another corner size and clamps the result at zero.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class SumCornerSize implements CornerSize {
    private final CornerSize next;
    private final float offset;

    public SumCornerSize(float offset, CornerSize next) {
        // Flatten nested sums into a single offset over the innermost size
        while(next instanceof SumCornerSize) {
            SumCornerSize nested = (SumCornerSize)next;
            next = nested.next;
            // Example: new SumCornerSize(2, new SumCornerSize(3, base)) ends with offset 5 and
            // next = base.
            offset += nested.offset;
        }

        this.next = next;
        this.offset = offset;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // The result is clamped at zero, so a base of 4 with offset -6 gives 0, not -2.
        return Math.max(0.0F, this.next.getCornerSize(bounds) + this.offset);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if(!(o instanceof SumCornerSize)) {
            return false;
        } else {
            SumCornerSize other = (SumCornerSize)o;
            // Because nesting is flattened in the constructor, Sum(5, base) equals Sum(2, Sum(3,
            // base)).
            return this.next.equals(other.next) && this.offset == other.offset;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.next, Float.valueOf(this.offset)});
    }
}
