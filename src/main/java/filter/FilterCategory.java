package filter;

/** The marketplace filter's categories, in the order the filter lists them. */
public enum FilterCategory {
    LOTTERY, DRAW_DAY, SIZE, PRICE_RANGE, PERCENTAGE_RANGE
}
