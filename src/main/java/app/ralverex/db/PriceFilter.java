/*
 * Immutable value that holds one long price, with equals and hashCode based only on that price.
 */
package app.ralverex.db;

public final class PriceFilter {

    private final long price;

    public PriceFilter(long price) {
        this.price = price;
    }

    public final long getPrice() {
        return this.price;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PriceFilter)) {
            return false;
        }
        return this.price == ((PriceFilter) other).price;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, so equal prices always give equal
        // hashes, as equals requires.
        return Long.hashCode(this.price);
    }

    @Override
    public String toString() {
        // Prints the label FilterDb, for example FilterDb(price=250) for a price of 250.
        return "FilterDb(price=" + this.price + ")";
    }
}
