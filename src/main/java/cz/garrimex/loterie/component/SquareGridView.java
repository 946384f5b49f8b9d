/*
 * GridView whose height is tied to its width plus 50 dp, with a helper that clicks a cell by child
 * index.
 */
package cz.garrimex.loterie.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import cz.garrimex.loterie.util.Utils;

public class SquareGridView extends GridView {

    private Context mContext;

    public SquareGridView(Context context) {
        super(context);
        mContext = context;
    }

    public SquareGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public SquareGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }


    public void clickOnItem(int position) {
        if(this.getChildCount() > position) {
            this.performItemClick(this.getChildAt(position), position, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int extraSpace = (int) Utils.convertDpToPixels(mContext, 50);
        // A MeasureSpec stores its size in the low bits, so adding pixels to the width spec gives
        // a height spec with the width's mode and a size of width plus the extra. For example, an
        // exact width of 1080 px becomes 1230 px when the extra is 150 px.
        super.onMeasure(widthMeasureSpec, extraSpace + widthMeasureSpec);
    }
}
