package filter;

/**
 * A row of the marketplace filter (CylalixFilterViewModel's list, FilterAdapter): its row type and how the list tells
 * a changed row from another one.
 */
public interface ListItem {
    int typeCode();

    boolean matchesItem(ListItem item);

    boolean isSameKind(ListItem item);
}
