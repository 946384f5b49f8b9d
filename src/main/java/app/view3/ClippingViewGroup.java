/*
 * ViewGroup that hosts children for drawing without taking part in layout. It reports a zero size,
 * ignores layout passes and layout requests, and turns off child and padding clipping so that
 * children can draw outside its bounds. Children are visible to getChildCount only while
 * childrenVisible is true. drawChild takes a Compose canvas and unwraps it to the native canvas
 * before calling the framework.
 */
package app.view3;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.R;

public abstract class ClippingViewGroup extends ViewGroup {

    private boolean childrenVisible;

    public ClippingViewGroup(Context context) {
        super(context);
        setClipChildren(false);
        setClipToPadding(false);
        setTag(R.id.hide_graphics_layer_in_inspector_tag, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0,0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //nothing to do here
    }
    @Override
    public void forceLayout() {
        //disabled
    }

    @Override
    public void requestLayout() {
        //disabled
    }

    @Override
    public int getChildCount() {
        // While childrenVisible is false the group reports no children, so framework code that
        // iterates by count skips them.
        if (childrenVisible) {
            return super.getChildCount();
        } else return 0;
    }

    @Override
    public ViewParent invalidateChildInParent(final int[] location, final Rect dirty) {
        // Returning null stops invalidation from propagating further up from this group.
        return null;
    }

    public final void drawChild(final Canvas canvas, final View child, final long drawingTime) {
        super.drawChild(AndroidCanvas_androidKt.getNativeCanvas(canvas), child, drawingTime);
    }
}
