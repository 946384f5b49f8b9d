/*
 * Corner size that ignores the bounds and returns the fixed size given at construction.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class ConstantCornerSize implements CornerSize {
    private final float size;

    public ConstantCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return this.size;
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares the stored sizes with float ==.
        return this == o ? true : ((o instanceof ConstantCornerSize) && this.size == ((ConstantCornerSize)o).size);
    }

    @Override
    public int hashCode() {
        // The float is boxed into a Float for hashing.
        return Arrays.hashCode(new Object[]{this.size});
    }
}
