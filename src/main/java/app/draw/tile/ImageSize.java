/*
 * Image size contract with a code, a label and pairwise comparisons.
 */
package app.draw.tile;

public interface ImageSize {
   int sizeCode();

   boolean matches(ImageSize other);

   boolean overlaps(ImageSize other);

   String label();
}
