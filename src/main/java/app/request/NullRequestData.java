package app.request;

/**
 * Stands for request data that is null.
 */
public final class NullRequestData{

    /**
     * Single shared instance, since the private constructor blocks any other.
     */
    public static final NullRequestData instance = new NullRequestData();
    private NullRequestData() {
    }

    @Override
    public String toString() {
        return "freeze.coil.request.NullRequestData";
    }
}
