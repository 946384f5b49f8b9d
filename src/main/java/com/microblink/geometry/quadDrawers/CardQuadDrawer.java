package com.microblink.geometry.quadDrawers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.microblink.geometry.Quadrilateral;
import com.microblink.geometry.quadTransform.QuadTransformer;

/**
 * Default implementation of {@link IQuadrilateralDrawer}
 */
public class CardQuadDrawer implements IQuadrilateralDrawer {

    private QuadTransformer mQuadTransformer;
    private Paint mPaint;

    public CardQuadDrawer(QuadTransformer quadTransformer, Context context) {

        mQuadTransformer = quadTransformer;

        // Paint and its settings are initialized
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        // For example, at 420 dpi the width is (420 + 49) / 50 = 9, i.e. 8.4 rounded up.
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // stroke width is densityDpi / 50, rounded up
        mPaint.setStrokeWidth((densityDpi + 49) / 50);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public QuadTransformer getQuadTransformer() {
        return mQuadTransformer;
    }

    /**
     * This method draws visual representation of quadrilateral for preview purposes (i.e. white
     * rounded border). This method uses {@link QuadTransformer}'s
     * {@link QuadTransformer#transform(Quadrilateral)} method to transform the
     * quadrilateral before drawing.
     */
    @Override
    public void drawQuad(Quadrilateral quadrilateral, Canvas canvasToDrawQuad) {
        // The transformed quadrilateral is drawn, not the one passed in.
        Quadrilateral quadForDrawing = mQuadTransformer.transform(quadrilateral);

        // the quadrilateral is drawn as a rounded rectangle spanning its upper left and lower right corners
        canvasToDrawQuad.drawRoundRect(new RectF(quadForDrawing.getRealUpperLeft().getX(),
                quadForDrawing.getRealUpperLeft().getY(),
                quadForDrawing.getRealLowerRight().getX(),
                quadForDrawing.getRealLowerRight().getY()
        ), 30.0f, 30.0f, mPaint);
    }

    @Override
    public Paint getPaint() {
        // Returns the shared Paint, so changes to it affect all later drawQuad calls.
        return mPaint;
    }
}
