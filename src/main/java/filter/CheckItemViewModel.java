package filter;

/**
 * A checkable filter row (a lottery, a size, a draw day) with the count of syndicates it would find, and its place
 * in its card group.
 */
public interface CheckItemViewModel extends ListItem {
    Integer getCount();

    boolean isChecked();

    CardItemAppearance getItemAppearance();

    void setItemAppearance(CardItemAppearance cardItemAppearance);
}
