/*
 * Bit helpers for a 32-way trie: 5-bit index slices, tail offsets and 32-slot buffers.
 */
package app.persistent;

public abstract class TrieUtils {
    public static final int indexSegment( int index, int shift ) {
        // Index 1000 with shift 5 gives (1000 >> 5) & 31 = 31.
        return (index >> shift) & 31;
    }

    public static final b0.f_2 emptyVector() {
        return SmallVector.Companion.getEmpty();
    }

    public static final Object[] newBufferWith( Object element ) {
        Object[] buffer = new Object[ 32 ];
        buffer[ 0 ] = element;
        return buffer;
    }

    public static final int tailOffset(int i) {
        return (i - 1) & -32;
    }
}
