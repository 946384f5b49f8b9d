/*
 * Bidirectional iterator over a plain Object array; the index and size bookkeeping lives in
 * PersistentIteratorBase.
 */
package app.persistent;

import java.util.NoSuchElementException;

public final class ArrayIterator extends PersistentIteratorBase {
    private final Object[] buffer;

    public ArrayIterator( Object[] buffer, int index, int size ) {
        super(
                index,
                size
        );
        this.buffer = buffer;
    }

    public Object next() {
        if ( !hasNext() ) {
            throw new NoSuchElementException();
        }
        Object[] buffer = this.buffer;
        int index = getIndex();
        // The old index is read before the increment, so from index 2, next yields buffer[2] and
        // leaves index 3.
        setIndex( index + 1 );
        return buffer[ index ];
    }

    public Object previous() {
        if ( !hasPrevious() ) {
            throw new NoSuchElementException();
        }
        Object[] buffer = this.buffer;
        // The index is decremented first, so a previous call right after next yields that same
        // element again.
        setIndex( getIndex() - 1 );
        return buffer[ getIndex() ];
    }
}
