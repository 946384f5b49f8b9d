/*
 * Holds a tag string in a static field that can be reassigned at runtime.
 */
package app.rating;

public abstract class RatingTag {
    public static String ratingTag = "Vf.f";
}
