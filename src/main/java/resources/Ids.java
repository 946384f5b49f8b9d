package resources;

/**
 * The manual entry's draw calendar destination, whose back stack entry takes the picked draw of a day.
 */
public final class Ids {
    private Ids() {
    }

    public static final int selectDrawDate = R.id.selectDrawDateDestination;
}
