/*
 * Immutable value pairing a position with a weight; equality requires both fields to match, and
 * hashCode combines both.
 */
package app.layout;

public final class ColumnWeight {
	private final int position;
	private final int weight;

	public ColumnWeight(int position, int weight) {
		this.position = position;
		this.weight = weight;
	}

	public final int getPosition() {
		return this.position;
	}

	public final int getWeight() {
		return this.weight;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ColumnWeight)) {
			return false;
		} else {
			ColumnWeight columnWeight = (ColumnWeight)other;
			if (this.position != columnWeight.position) {
				return false;
			} else {
				return this.weight == columnWeight.weight;
			}
		}
	}

	public int hashCode() {
		// Example: position 2 and weight 5 give 2*31+5 = 67; large values only wrap around in int
		// arithmetic, so hashing stays consistent.
		return this.position * 31 + this.weight;
	}

	public String toString() {
		return "ColumnWeight(position=" + this.position + ", weight=" + this.weight + ")";
	}
}
