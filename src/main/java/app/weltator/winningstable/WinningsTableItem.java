/*
 * Immutable value that pairs a matched-numbers count with a multiplier; equality, hashing and text
 * form all use both fields.
 */
package app.weltator.winningstable;

public final class WinningsTableItem {
  private final int matchedNumbersCount;

  private final int multiplier;

  public WinningsTableItem(int matchedNumbersCount, int multiplier) {

    this.matchedNumbersCount = matchedNumbersCount;
    this.multiplier = multiplier;
  }

  public final int matchedNumbersCount() {
    return this.matchedNumbersCount;
  }

  public final int multiplier() {
    return this.multiplier;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof WinningsTableItem)) {
      return false;
    } else {
      WinningsTableItem other = (WinningsTableItem)o;
      if (this.matchedNumbersCount != other.matchedNumbersCount) {
        return false;
      } else {
        return this.multiplier == other.multiplier;
      }
    }
  }

  @Override
  public int hashCode() {
    // Combines the fields as count*31 + multiplier, so (3, 10) gives 103. Equal items always hash
    // equally, but (0, 31) and (1, 0) also collide.
    return this.matchedNumbersCount * 31 + this.multiplier;
  }

  @Override
  public String toString() {
    return "WinningsTableItem(matchedNumbersCount=" + this.matchedNumbersCount + ", multiplier=" + this.multiplier + ')';
  }
}
