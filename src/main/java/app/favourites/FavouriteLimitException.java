/*
 * Unchecked exception whose fixed message states a limit of 10 in favourites.
 */
package app.favourites;

@SuppressWarnings("serial")
public final class FavouriteLimitException extends RuntimeException {
    public FavouriteLimitException() {
        super("There can be up to 10 drarira in favourites");
    }
}
