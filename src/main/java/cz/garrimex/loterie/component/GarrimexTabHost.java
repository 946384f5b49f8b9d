/*
 * Builds a horizontally scrolling row of tabs for a game and keeps the selected tab, scroll
 * offset, optional GridViewPager and OnTabChangeListener in step. Every selection, whether from
 * initialize, setTab, a tap or a pager swipe, goes through the tapped tab's click handler. That
 * handler deselects mCurrentTab, selects the new tab, turns a "+" tab into a numbered one and
 * reveals the next, then scrolls, moves the pager and notifies the listener. While system-bet mode
 * is on, taps are ignored and pager swiping is off.
 */
package cz.garrimex.loterie.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.listener.OnTabChangeListener;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.Utils;

/**
 * Horizontally scrolling row of GarrimexTab buttons, optionally kept in step with a GridViewPager.
 */
public class GarrimexTabHost extends HorizontalScrollView {

    public static final String TAG = GarrimexTabHost.class.getSimpleName();
    private OnTabChangeListener mListener;
    private Context mContext;

    private LinearLayout mContainer;
    private int mCurrentTab;
    private GridViewPager mViewPager;
    private GarrimexApp.Game mGame;
    private boolean mSystemBet;

    public GarrimexTabHost(Context context) {
        super(context);
        mContext = context;
        setHorizontalScrollBarEnabled(false);
    }

    public GarrimexTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setHorizontalScrollBarEnabled(false);
    }

    public GarrimexTabHost(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * Rebuilds the row from scratch and finally selects tab 0 through its click handler, so the
     * listener hears about tab 0 unless system-bet mode is on.
     */
    public void initialize(int tabNum, GarrimexApp.Game game) {
        this.removeAllViews();
        mCurrentTab = 0;
        mGame = game;
        //create tabs
        mContainer = new LinearLayout(mContext);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mContainer.removeAllViews();
        // KASICKA gets tabs "3", "4", "5" and "k" for indexes 0 to 3, and any higher index adds
        // nothing. Other games get "1", then a visible "+", then hidden "+" tabs that are revealed
        // one at a time.
        if (game == GarrimexApp.Game.KASICKA) {
            for (int i = 0; i < tabNum; i++) {
                if (i < 3) {
                    mContainer.addView(getTabView(String.valueOf(i + 3), i));
                } else
                if (i == 3) {
                    mContainer.addView(getTabView("k", i));
                }
            }
        } else {
            for (int i = 0; i < tabNum; i++) {
                if (i == 0) {
                    mContainer.addView(getTabView(String.valueOf(i + 1), i));
                } else
                if (i == 1) {
                    mContainer.addView(getTabView("+", i));
                } else {
                    View v = getTabView("+", i);
                    v.setVisibility(View.INVISIBLE);
                    mContainer.addView(v);
                }
            }
        }

        addView(mContainer);

        setTab(getCurrentTab());
    }

    private View getTabView(String tabTitle, final int position) {
        final View v = getInflater().inflate(R.layout.tab_item, null);
        final GarrimexTab tab = (GarrimexTab) ButterKnife.findById(v, R.id.tab);
        tab.setBackgroundSelector(Utils.getTabBackgroundSelector(mGame, mContext));
        tab.setTextSelector(Utils.getTabTextSelector(mGame, mContext));
        tab.setText(tabTitle);
        tab.setPosition(position);
        tab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap on the already selected tab, or any tap during a system bet, does nothing.
                // This guard also stops the pager callback's setTab from looping back into this
                // handler.
                if(!isSystemBet() && !tab.isSelected()) {
                    //unselect last tab
                    int position = tab.getPosition();
                    setTabSelected(getCurrentTab(), false);
                    //start new tab
                    setTabSelected(position, true);
                    // The current tab is updated before the listener runs, so getCurrentTab
                    // already returns the new index there.
                    setCurrentTab(position);
                    //if it's plus, number it and show the next plus tab
                    if (tab.getText().equals("+")) {
                        tab.setText(String.valueOf(position + 1));
                        v.setVisibility(View.VISIBLE);
                        // The bounds check keeps the last "+" tab from reaching past the
                        // container.
                        if (position < mContainer.getChildCount() - 1) {
                            final View va = mContainer.getChildAt(position + 1);
                            if (va != null) {
                                va.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    scrollToCurrentTab(tab.getPosition());
                    // The pager is optional; without one, tabs only drive the listener.
                    if (mViewPager != null) {
                        handleViewPager(tab);
                    }

                    if (mListener != null)
                        mListener.onTabChanged(tab.getPosition());
                }
            }
        });
        return v;
    }

    /**
     * Out-of-range indexes are ignored. The cast requires tab_item's root view to be the GarrimexTab
     * itself.
     */
    public void setTab(int currentTab) {
        // Goes through the tab's click handler, so the selection, scroll, pager and listener all
        // update just as they do for a tap.
        if (mContainer.getChildCount() > currentTab) {
            GarrimexLog.i(TAG, "setting tab: " + currentTab);
            ((GarrimexTab)mContainer.getChildAt(currentTab)).performClick();
        }
    }

    public void scrollToCurrentTab(int position) {
        float tabHostWidth = getWidth();
        float currentPosition = position;
        float countTabs = mContainer.getChildCount();

        // not laid out yet, fall back to the display width
        if(tabHostWidth == 0.0f){
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            tabHostWidth = display.getWidth();
        }

        // The offset is proportional to the tab index. Anything in the first quarter snaps to 0,
        // and anything past three quarters jumps to the full width. With width 1000 and 5 tabs,
        // index 1 gives 200, which snaps to 0, and index 4 gives 800, which becomes 1000.
        int scrollPosition = (int) ((tabHostWidth / countTabs) * currentPosition);
        if(scrollPosition < (tabHostWidth / 4)) {
            scrollPosition = 0;
        } else if(scrollPosition > ((tabHostWidth / 4) * 3)) {
            scrollPosition = (int) tabHostWidth;
        }
        GarrimexLog.i(TAG, "scroll to " + scrollPosition);
        scrollTo(scrollPosition, 0);
    }

    /**
     * Out-of-range positions are ignored, as in setTab.
     */
    private void setTabSelected(int position, boolean selected) {
        if (mContainer.getChildCount() > position) {
            final GarrimexTab tab = (GarrimexTab) mContainer.getChildAt(position);
            tab.setSelected(selected);
        }
    }

    private void handleViewPager(GarrimexTab tab) {
        mViewPager.setCurrentItem(tab.getPosition(), true);
    }

    public LinearLayout getTabContainer() {
        return mContainer;
    }

    public GarrimexApp.Game getGame() {
        return mGame;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setViewPager(GridViewPager viewPager) {
        mViewPager = viewPager;
        // Replaces any page listener already set on the pager; a swipe then selects the matching
        // tab through setTab.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
    }

    public OnTabChangeListener getListener() {
        return mListener;
    }

    public void setListener(OnTabChangeListener listener) {
        mListener = listener;
    }

    private LayoutInflater getInflater() {
        return ((LayoutInflater) (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
    }

    public boolean isSystemBet() {
        return mSystemBet;
    }

    /**
     * Must be called after setViewPager, since the pager is used here without a check. Disabling
     * paging blocks swipes while a system bet is on.
     */
    public void setSystemBet(boolean systemBet) {
        this.mSystemBet = systemBet;
        mViewPager.setPagingEnabled(!mSystemBet);
    }
}
