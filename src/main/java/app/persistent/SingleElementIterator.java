/*
 * Iterator over a one-element list: the base is given size 1, and every next or previous that
 * passes the base check returns the single stored element.
 */
package app.persistent;

public final class SingleElementIterator extends PersistentIteratorBase {
    private final Object element;

    public SingleElementIterator( Object element, int index ) {
        super(
                index,
                1
        );
        this.element = element;
    }

    public Object next() {
        checkHasNext();
        setIndex( getIndex() + 1 );
        return this.element;
    }

    public Object previous() {
        checkHasPrevious();
        setIndex( getIndex() - 1 );
        return this.element;
    }
}
