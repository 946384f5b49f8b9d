/*
 * Walks a persistent vector by index, delegating to TrieLeafIterator while it has elements and
 * keeping its own index in step with it.
 */
package app.persistent;

/**
 * Iterates first over the elements stored in the trie, then over the tail buffer.
 */
public final class TrieIterator extends PersistentIteratorBase {
    private final Object[] buffer;
    private final TrieLeafIterator trieIterator;

    public TrieIterator( Object[] root, Object[] buffer, int index, int size, int shift ) {
        super(
                index,
                size
        );
        this.buffer = buffer;
        // tailOffset rounds size - 1 down to a multiple of 32, so size 70 gives 64.
        int tailOffset = TrieUtils.tailOffset( size );
        int i = kotlin.ranges.i_2.i( index, tailOffset );
        this.trieIterator = new TrieLeafIterator( root, i, tailOffset, shift );
    }

    public Object next() {
        checkHasNext();
        if ( this.trieIterator.hasNext() ) {
            setIndex( getIndex() + 1 );
            return this.trieIterator.next();
        }
        Object[] buffer = this.buffer;
        int index = getIndex();
        setIndex( index + 1 );
        // Buffer positions are offset by the trie iterator's size: with size 64, index 66 reads
        // buffer[2].
        return buffer[ index - this.trieIterator.getSize() ];
    }

    public Object previous() {
        checkHasPrevious();
        // At an index equal to the trie size, the previous element is the trie's last one, so only
        // larger indexes step back through the buffer.
        if ( getIndex() > this.trieIterator.getSize() ) {
            Object[] buffer = this.buffer;
            setIndex( getIndex() - 1 );
            return buffer[ getIndex() - this.trieIterator.getSize() ];
        }
        setIndex( getIndex() - 1 );
        return this.trieIterator.previous();
    }
}
