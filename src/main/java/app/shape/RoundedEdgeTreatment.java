/*
 * Edge treatment that ignores the length and instead draws a two-segment bump centred at the
 * interpolation point. It also reports itself as rounded.
 */
package app.shape;

public final class RoundedEdgeTreatment extends EdgeTreatment {
    private final float radius;

    public RoundedEdgeTreatment(float radius) {
        // The stored radius is 0.001 smaller than the value passed in.
        this.radius = radius - 0.001F;
    }

    @Override
    boolean isRounded() {
        return true;
    }


    @Override
    public void addEdge(float length, float interpolation, float edgeOffset, ShapePath shapePath) {
        // dx is radius·√2/2. For a stored radius of 10 that is about 7.07, and dy then works out
        // to the same value.
        float dx = (float)((double)this.radius * Math.sqrt(2.0D) / 2.0D);
        float dy = (float)Math.sqrt(Math.pow((double)this.radius, 2.0D) - Math.pow((double)dx, 2.0D));
        // The apex y is -(r√2 - r), about -4.14 for r = 10. moveTo starts a new subpath dy below
        // the apex and dx to its left, and the last point mirrors it to the right.
        shapePath.moveTo(interpolation - dx, (float)(-(this.radius * Math.sqrt(2.0D) - (double)this.radius)) + dy);
        shapePath.lineTo(interpolation, (float)(-(this.radius * Math.sqrt(2.0D) - (double)this.radius)));
        shapePath.lineTo(interpolation + dx, (float)(-(this.radius * Math.sqrt(2.0D) - (double)this.radius)) + dy);
    }
}
