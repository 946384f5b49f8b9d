/*
 * Holds the same text as RatingTag, but in its own field.
 */
package app.rating;

public abstract class RatingTagAlt {
    public static String altRatingTag = "Vf.f";
}
