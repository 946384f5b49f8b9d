package filter;

/** Where a row sits in its group of cards: alone, first, inside or last. */
public enum CardItemAppearance {
    SINGLE, TOP, MIDDLE, BOTTOM
}
