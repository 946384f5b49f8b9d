package items;

/**
 * Implementations set what size, overlap and containment mean, including for empty spans.
 */
public interface Span {

    public abstract int size();

    public abstract boolean overlaps(Span other);

    public abstract boolean contains(Span other);
}
