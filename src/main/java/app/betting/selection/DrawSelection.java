package app.betting.selection;

/**
 * Identity is the draw number alone. The text style is always BOLD and plays no part in equals or
 * hashCode.
 */
public final class DrawSelection extends ResultValue {
    private final int drawNumber;
    private final ResultValue.TextStyle2 textStyle;

    @Override // app.betting.selection.ResultValue
    public ResultValue.TextStyle2 getTextStyle() {
        return this.textStyle;
    }

    public DrawSelection(int i) {
        super(null);
        this.drawNumber = i;
        this.textStyle = ResultValue.TextStyle2.BOLD;
    }

    public final int getDrawNumber() {
        return this.drawNumber;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DrawSelection)) {
                return false;
            }
            DrawSelection drawSelection = (DrawSelection) obj;
            if (this.drawNumber != drawSelection.drawNumber) {
                return false;
            }
        }
        return true;
    }

    /**
     * The hash is the draw number itself, which stays consistent with equals because equals also
     * compares only drawNumber.
     */
    public int hashCode() {
        return this.drawNumber;
    }

    public String toString() {
        return "Draw(draw=" + this.drawNumber + ")";
    }
}
