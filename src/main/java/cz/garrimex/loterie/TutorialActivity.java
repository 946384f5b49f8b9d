/*
 * First-run tutorial built as a four-page ViewPager with four dot indicators. Every page change
 * calls selectIndicator, which darkens the matching dot and stores the position in mCurrentPage.
 * The continue button opens MainActivity and closes the tutorial. changePagesInLoop can also page
 * automatically through a Handler: its runnable moves mCurrentPage forward and setPage posts it
 * again. checkAutoScroll stops that loop depending on the mContinueAutoScroll flag.
 */
package cz.garrimex.loterie;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.adapter.TutorialPagerAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragmentActivity;
import cz.garrimex.loterie.util.GarrimexLog;

import java.util.ArrayList;
import java.util.List;

public class TutorialActivity extends BaseFragmentActivity {

    @InjectView(R.id.pager)
    ViewPager mPager;
    @InjectView(R.id.pager_indicator_view)
    LinearLayout mPagerIndicatorView;
    @InjectView(R.id.indicator_1)
    ImageView mIndicator1;
    @InjectView(R.id.indicator_2)
    ImageView mIndicator2;
    @InjectView(R.id.indicator_3)
    ImageView mIndicator3;
    @InjectView(R.id.indicator_4)
    ImageView mIndicator4;
    @InjectView(R.id.tutorial_continue)
    Button mTutorialContinue;

    /**
     * Written by selectIndicator and by the auto-scroll runnable. The runnable reads it to work
     * out the next page.
     */
    private int mCurrentPage = 0;

    @OnClick(R.id.tutorial_continue)
    public void onContinueClick() {
        // go to main activity
        startActivity(new Intent(this, MainActivity.class));
        // Closes the tutorial so Back from the main screen does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        ButterKnife.inject(this);

        // style action bar
        styleActionBar(GarrimexApp.Game.STASTNYCH10, getString(R.string.app_name), false);

        // create images arraylist
        List<Tutorial> data = new ArrayList<>();
        // The four pages are in a fixed order that matches mIndicator1 to mIndicator4. Each
        // Tutorial takes its image, then its text, then its title.
        data.add(new Tutorial(R.drawable.tutorial_1, getString(R.string.tutorial_step_1), getString(R.string.tutorial_step_1_title)));
        data.add(new Tutorial(R.drawable.tutorial_2, getString(R.string.tutorial_step_2), getString(R.string.tutorial_step_2_title)));
        data.add(new Tutorial(R.drawable.tutorial_3, getString(R.string.tutorial_step_3), getString(R.string.tutorial_step_3_title)));
        data.add(new Tutorial(R.drawable.tutorial_4, getString(R.string.tutorial_step_4), getString(R.string.tutorial_step_4_title)));

        TutorialPagerAdapter adapter = new TutorialPagerAdapter(this, data);
        mPager.setAdapter(adapter);

        // register page changes
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dots and mCurrentPage in step with swipes and with setCurrentItem
                // calls.
                selectIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // ignore
            }
        });

        // catch click on viewpager
        mPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // select first indicator
        selectIndicator(0);
    }

    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Delay in milliseconds before each auto-scroll step.
     */
    private final int CHANGE_TIME = 5000; // 5 sec
    /**
     * Set true by every auto-scroll step and cleared by checkAutoScroll.
     */
    private boolean mContinueAutoScroll = true;

    /**
     * Data for one tutorial page: a drawable resource id, a body text and a title.
     */
    public static class Tutorial {
        int mImageRes;
        String mText;
        String mTitle;

        public Tutorial(int imageRes, String text, String title) {
            this.mImageRes = imageRes;
            this.mText = text;
            this.mTitle = title;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }

        public int getImageRes() {
            return mImageRes;
        }

        public void setImageRes(int imageRes) {
            this.mImageRes = imageRes;
        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            this.mText = text;
        }
    }

    /**
     * Check for auto scroll of the viewpager and disable it
     */
    private void checkAutoScroll() {
        // Removes the pending step only if no auto step has run since the last check. For example,
        // the first call after a step finds true, keeps the loop and clears the flag; a second
        // call with no step in between removes the callbacks. In that second case mHandler must
        // already exist, so changePagesInLoop must have run.
        if (!mContinueAutoScroll) {
            // stop auto scroll
            mHandler.removeCallbacks(mRunnable);
        }
        mContinueAutoScroll = false;
    }

    /**
     * Select current indicator
     */
    private void selectIndicator(int position) {
        // All four dots are set gray first, then at most one is darkened. A position outside 0 to
        // 3 leaves all of them gray but is still stored in mCurrentPage.
        mIndicator1.setImageResource(R.drawable.gray_circle);
        mIndicator2.setImageResource(R.drawable.gray_circle);
        mIndicator3.setImageResource(R.drawable.gray_circle);
        mIndicator4.setImageResource(R.drawable.gray_circle);

        switch (position) {
            case 0:
                mIndicator1.setImageResource(R.drawable.dark_circle);
                break;
            case 1:
                mIndicator2.setImageResource(R.drawable.dark_circle);
                break;
            case 2:
                mIndicator3.setImageResource(R.drawable.dark_circle);
                break;
            case 3:
                mIndicator4.setImageResource(R.drawable.dark_circle);
                break;
        }
        mCurrentPage = position;
    }

    @Override
    protected void onResume() {
        super.onResume();
        appEventsLogger();
        pushScreenToDataLayer(TAG);
    }

    /**
     * The Handler is created once and reused, but each call replaces mRunnable. The first step
     * runs after CHANGE_TIME. Each step adds one to mCurrentPage and wraps at childCount; with
     * childCount 4, page 3 goes to 4 and then to 0. It then calls setPage, which posts the same
     * runnable again, so the loop continues until its callbacks are removed.
     */
    public void changePagesInLoop(final int childCount) {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mRunnable = new Runnable() {
            public void run() {
                mContinueAutoScroll = true;
                mCurrentPage += 1;
                GarrimexLog.i(TAG, "Current page " + mCurrentPage);
                if (mCurrentPage >= childCount) {
                    mCurrentPage = 0;
                }
                setPage();
            }
        };
        mHandler.postDelayed(mRunnable, CHANGE_TIME);
    }

    public void setPage() {
        GarrimexLog.i(TAG, "switching to page " + mCurrentPage);
        // Fires onPageSelected, which runs selectIndicator for the new position.
        mPager.setCurrentItem(mCurrentPage);
        // Posting again schedules the next step. This needs mHandler and mRunnable, which are set
        // by changePagesInLoop.
        mHandler.postDelayed(mRunnable, CHANGE_TIME);
    }
}
