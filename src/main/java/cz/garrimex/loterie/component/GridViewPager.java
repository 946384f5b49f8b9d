/*
 * ViewPager whose pages each hold a GarrimexGridView with id grid_column, and whose swiping can be
 * switched off. GarrimexTabHost turns paging off during system bets.
 */
package cz.garrimex.loterie.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class GridViewPager extends ViewPager {

    private boolean isPagingEnabled = true;

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GarrimexGridView getGridViewAtPosition(int position) {
        return getGridView(position);
    }

    public GarrimexGridView getGridViewAtCurrentPosition() {
        // This is the horizontal centre of the visible area in scroll coordinates. The non-decor
        // child whose left-to-right span contains it is the page on screen.
        int center = this.getScrollX() + this.getWidth() / 2;
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            if (!((LayoutParams) child.getLayoutParams()).isDecor && child.getLeft() <= center && center < child.getRight()) {
                return (GarrimexGridView) ButterKnife.findById(child, R.id.grid_column);
            }
        }
        return null;
    }

    private GarrimexGridView getGridView(int position) {
        // Indexes attached child views rather than adapter pages, and returns null past the child
        // count.
        return this.getChildCount() > position ? (GarrimexGridView) ButterKnife.findById(this.getChildAt(position), R.id.grid_column) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With paging off, both touch methods return false, so a swipe is neither intercepted nor
        // handled by the pager.
        return this.isPagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.isPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enabled) {
        this.isPagingEnabled = enabled;
    }
}
