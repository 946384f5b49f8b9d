/*
 * GridView whose cells can be looked up or clicked from code by child index; GridViewPager returns
 * one from each page.
 */
package cz.garrimex.loterie.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class GarrimexGridView extends GridView {

    private Context mContext;

    public GarrimexGridView(Context context) {
        super(context);
        mContext = context;
    }

    public GarrimexGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public GarrimexGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public TextView getViewAtPosition(int position) {
        // Returns the cell's grid_box_text TextView, or null when the index is past the child
        // count. The index counts the child views currently attached, not adapter items.
        return this.getChildCount() > position ? (TextView) ButterKnife.findById(this.getChildAt(position), R.id.grid_box_text) : null;
    }

    public void clickOnItem(int position) {
        if(this.getChildCount() > position) {
            // The click goes through the normal item-click path, so the grid's listener fires with
            // id 0.
            this.performItemClick(this.getChildAt(position), position, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
