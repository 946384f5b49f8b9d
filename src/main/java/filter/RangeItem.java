package filter;

/** A filter row with a range slider (price, remaining percentage). */
public interface RangeItem extends ListItem {
}
