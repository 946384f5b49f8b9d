/*
 * Base for corner drawing. addCorner resolves the radius from the corner size and the bounds, then
 * the subclass draws the arc into the shape path.
 */
package app.shape;

import android.graphics.RectF;

public abstract class CornerTreatment {
    public void addCorner(ShapePath shapePath, float angle, float interpolation, RectF bounds, CornerSize cornerSize) {
        float radius = cornerSize.getCornerSize(bounds);
        addCornerArc(shapePath, angle, interpolation, radius);
    }

    public abstract void addCornerArc(ShapePath shapePath, float angle, float interpolation, float radius);
}
