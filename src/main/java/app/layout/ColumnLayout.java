/*
 * Column layout contract; the nested defaults give implementers fallbacks of zero columns and
 * weight 1 for any index.
 */
package app.layout;

public interface ColumnLayout {
	int getColumnCount();

	int getColumnWeight(int position);

	public abstract class ColumnLayoutDefaults {
		public static int getColumnCount(ColumnLayout $this) {
			return 0;
		}

		public static int getColumnWeight(ColumnLayout $this, int columnIndex) {
			return 1;
		}
	}
}
