package app.request;

/** Thrown when the request's data is null. */
public final class NullRequestDataException extends RuntimeException{
    /**
     * Unchecked, so callers need not declare it. The message is always the same.
     */
    public NullRequestDataException() {
        super("The request's data is null.");
    }
}
