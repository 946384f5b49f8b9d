/*
 * The default edge draws a straight line along x to the given length.
 */
package app.shape;

public class EdgeTreatment {


    public void addEdge(float length, float interpolation, float edgeOffset, ShapePath shapePath) {
        shapePath.lineTo(length, 0.0F);
    }

    boolean isRounded() {
        return false;
    }
}
