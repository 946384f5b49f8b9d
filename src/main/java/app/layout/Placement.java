package app.layout;

public interface Placement {

	int getIndex();

	/**
	 * The meaning of "same" is left to each implementation.
	 */
	boolean isSameIndex(Placement other);
}
