/*
 * Stateless singleton ColumnLayout that delegates both methods to ColumnLayoutDefaults, so it
 * reports 0 columns and weight 1 at every index.
 */
package app.layout;

/**
 * Equal-width columns layout.
 * Each column occupies exactly one grid column.
 */
public final class Equidistant implements ColumnLayout {
	public static final Equidistant INSTANCE = new Equidistant();

	private Equidistant() {
	}

	public int getColumnCount() {
		return ColumnLayout.ColumnLayoutDefaults.getColumnCount(this);
	}

	public int getColumnWeight(int index) {
		return ColumnLayout.ColumnLayoutDefaults.getColumnWeight(this, index);
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			return other instanceof Equidistant;
		}
	}

	public int hashCode() {
		// A fixed constant keeps hashCode consistent with equals, which treats every Equidistant
		// as equal.
		return -607023500;
	}

	public String toString() {
		return "Equidistant";
	}
}
