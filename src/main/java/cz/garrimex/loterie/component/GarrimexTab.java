/*
 * Button that remembers its index in a tab row and takes a background drawable and a text colour
 * selector from code. The setters only store the selectors. onLayout applies them on each layout
 * pass, so they take effect once the tab is laid out. GarrimexTabHost sets the position and both
 * selectors when it builds each tab.
 */
package cz.garrimex.loterie.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

public class GarrimexTab extends Button {

    /**
     * This is the tab's index in the host's container, which the host's click handler reads back
     * to select, scroll and page.
     */
    private int mPosition;
    private StateListDrawable mBackgroundSelector;
    private ColorStateList mTextSelector;


    public GarrimexTab(final Context context) {
        super(context);
    }

    public GarrimexTab(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public GarrimexTab(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBackgroundSelector(StateListDrawable selector) {
        mBackgroundSelector = selector;
    }

    public void setTextSelector(ColorStateList selector) {
        mTextSelector = selector;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(mBackgroundSelector != null) {
            // setBackground exists only from Jelly Bean on, so older versions use
            // setBackgroundDrawable instead.
            if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                setBackgroundDrawable(mBackgroundSelector);
            } else {
                setBackground(mBackgroundSelector);
            }
        }
        if(mTextSelector != null) {
            setTextColor(mTextSelector);
        }
        super.onLayout(changed, left, top, right, bottom);
    }
}
