/*
 * Holds three int fields, with field-wise equality, a matching hash code and a readable toString.
 * The constructor accepts any ints without range checks.
 */
package app.zodiac;

// Immutable year, month and day triple
public final class YearMonthDay {

    private final int year;
    private final int month;
    private final int day;

    /**
     * No validation happens here: new YearMonthDay(1, 0, -5) is accepted as is.
     */
    public YearMonthDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    // Getters for date components
    public final int getDay() {
        return day;
    }

    public final int getMonth() {
        return month;
    }

    public final int getYear() {
        return year;
    }

    // Equality with field-wise comparison
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        // instanceof also returns false for null, so equals(null) is false.
        if (!(other instanceof YearMonthDay)) return false;

        YearMonthDay instance = (YearMonthDay) other;

        if (year != instance.year) return false;
        if (month != instance.month) return false;
        return day == instance.day;
    }

    // Consistent hash code based on fields
    @Override
    public int hashCode() {
        // For (1, 2, 3): (1*31+2)*31+3 = 1026. Large years overflow int and wrap without error.
        return (year * 31 + month) * 31 + day;
    }

    @Override
    public String toString() {
        return "YearMonthDay(year=" + year + ", month=" + month + ", day=" + day + ")";
    }
}
