/*
 * Runs the number generator for the game picked by the intent's "position" extra. The screen has a
 * numbers fragment, a buttons fragment whose container stays hidden until numbers are generated,
 * and a three-page pager (shake, birthday, mood) with one dot indicator per page. generateNumbers
 * is the main action: it has the buttons fragment generate for the current game, reveals that
 * fragment's container, plays an optional sound and vibrates. The draw settings and the
 * notYetBitch flag are held here behind getters and setters. Within this class, only their setters
 * change them, except that a finished melody clears the flag.
 */
package cz.garrimex.loterie;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.adapter.TabPagerAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragmentActivity;
import cz.garrimex.loterie.fragment.generator.GeneratorBirthdayFragment;
import cz.garrimex.loterie.fragment.generator.GeneratorButtonsFragment;
import cz.garrimex.loterie.fragment.generator.GeneratorMoodFragment;
import cz.garrimex.loterie.fragment.generator.GeneratorNumbersFragment;
import cz.garrimex.loterie.fragment.generator.GeneratorShakeFragment;
import cz.garrimex.loterie.preferences.SettingPreferences;
import cz.garrimex.loterie.util.TabsInfo;

import java.util.ArrayList;
import java.util.List;

public class GeneratorActivity extends BaseFragmentActivity {
    public static final String TAG = GeneratorActivity.class.getSimpleName();

    public static final String GAME_TYPE_KEY = "game_type_key";
    @InjectView(R.id.pager_indicator_view)
    LinearLayout mPagerIndicatorView;
    @InjectView(R.id.numbers_container)
    LinearLayout mNumbersContainer;
    @InjectView(R.id.buttons_container)
    LinearLayout mButtonsContainer;
    @InjectView(R.id.pager)
    ViewPager mViewPager;
    private TabPagerAdapter mAdapter;
    private GarrimexApp.Game mGame;
    /**
     * Draw parameters kept for callers of the accessors below. onCreate never sets them, so they
     * start at 0 or null.
     */
    private int mMax;
    private int mNumbersCount;
    private int mSecondNumbersCount;
    private int[] mRange;
    private int[] mSecondDrawRange;
    private GeneratorNumbersFragment mNumbersFragment;
    private GeneratorButtonsFragment mButtonsFragment;
    /**
     * Set through setNotYetBitch and reset to false when a generator melody completes.
     */
    private boolean notYetBitch = false;
    private Vibrator mVibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generator);
        ButterKnife.inject(this);
        // The extra indexes Game.values(), so it must be a valid ordinal. A missing extra selects
        // the first game, and an out-of-range value throws ArrayIndexOutOfBoundsException.
        int gameType = getIntent().getIntExtra("position", 0);
        mGame = GarrimexApp.Game.values()[gameType];
        styleActionBar(mGame, getString(R.string.title_generator), true);
        // Added only on first creation, because the fragment manager restores them after
        // recreation. After recreation these two fields are looked up from the fragment manager.
        if (savedInstanceState == null) {
            mNumbersFragment = GeneratorNumbersFragment.newInstance(mGame.ordinal());
            mButtonsFragment = GeneratorButtonsFragment.newInstance(mGame.ordinal());
            // The two fragments are added in separate transactions. Because commit is
            // asynchronous, they attach after this method runs rather than immediately.
            getSupportFragmentManager().beginTransaction().add(R.id.numbers_container, mNumbersFragment).commit();
            getSupportFragmentManager().beginTransaction().add(R.id.buttons_container, mButtonsFragment).commit();
        } else {
            mNumbersFragment = (GeneratorNumbersFragment) getSupportFragmentManager().findFragmentById(R.id.numbers_container);
            mButtonsFragment = (GeneratorButtonsFragment) getSupportFragmentManager().findFragmentById(R.id.buttons_container);
        }
        // This runs on every creation, so after recreation the buttons are hidden again until
        // generateNumbers is called.
        mButtonsContainer.setVisibility(View.GONE);
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        setupTabs(mGame);

    }


    private void setupTabs(GarrimexApp.Game game) {
        TabsInfo info = new TabsInfo();
        Bundle bundle = new Bundle();
        // Only the shake page receives the game ordinal under GAME_TYPE_KEY. The birthday and mood
        // pages get empty bundles.
        bundle.putInt(GAME_TYPE_KEY, mGame.ordinal());
        info.addFragment(GeneratorShakeFragment.class, bundle);
        info.addFragment(GeneratorBirthdayFragment.class, new Bundle());
        info.addFragment(GeneratorMoodFragment.class, new Bundle());


        // The titles are listed in the same order as the fragments added above, so index 0 pairs
        // shake with gen_shake.
        String[] tabTitles = new String[]{getString(R.string.gen_shake), getString(R.string.gen_birthday), getString(R.string.gen_mood)};

        mAdapter = new TabPagerAdapter(getBaseActivity().getSupportFragmentManager(), getBaseActivity(), tabTitles, info);

        mViewPager.setAdapter(mAdapter);
        setIndicator(mViewPager);
    }

    /**
     * Inflates one dot per adapter page, three here, and keeps their ImageViews in page order so
     * the listener can index them. Marking dot 0 at the end needs at least one page.
     */
    private void setIndicator(ViewPager pager) {
        final List<ImageView> indicatorList = new ArrayList<>();
        // Removing old views first keeps a repeated call from stacking extra dots.
        mPagerIndicatorView.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            View v = getLayoutInflater().inflate(R.layout.indicator, null);
            final ImageView indicator = ButterKnife.findById(v, R.id.indicator);
            indicatorList.add(indicator);
            mPagerIndicatorView.addView(v);
        }

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every dot is reset to gray and then only the selected one is darkened. For
                // example, selecting page 2 leaves dots 0 and 1 gray.
                for (ImageView view : indicatorList)
                    view.setImageResource(R.drawable.gray_circle);
                indicatorList.get(i).setImageResource(R.drawable.dark_circle);
            }
        });

        //initial
        indicatorList.get(0).setImageResource(R.drawable.dark_circle);
    }

    /**
     * mButtonsFragment must already be set by onCreate. After the fragment generates numbers for
     * mGame, the container is shown, the sound plays if enabled, and the phone vibrates for 150
     * ms.
     */
    public void generateNumbers() {
        mButtonsFragment.generateNumbers(mGame);
        mButtonsContainer.setVisibility(View.VISIBLE);
        playMelody();
        mVibrator.vibrate(150);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the screen is reported under TAG each time the user returns,
        // not only on the first launch.
        appEventsLogger();
        pushScreenToDataLayer(TAG);
    }

    /**
     * Nothing plays when sound is off or the stored sound setting is neither 0 nor 1. In that case
     * m stays null, and it is also null if MediaPlayer.create fails.
     */
    public void playMelody() {
        MediaPlayer m = null;
        if (SettingPreferences.isSoundEnabled(this)) {
            int sound = SettingPreferences.getGeneratorSound(this);
            switch (sound) {
                case 0:
                    m = MediaPlayer.create(this, R.raw.sazkajingle);
                    break;
                case 1:
                    m = MediaPlayer.create(this, R.raw.coins);
            }
            if (m != null) {
                // Each call makes its own player, which is released in its completion listener.
                // Repeated calls therefore play their own sounds side by side.
                m.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Clears the flag and releases the player once playback finishes.
                        notYetBitch = false;
                        mediaPlayer.release();
                    }
                });
                m.start();
            }
        }
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = max;
    }

    public int getNumbersCount() {
        return mNumbersCount;
    }

    public void setNumbersCount(int numbersCount) {
        mNumbersCount = numbersCount;
    }

    public int getSecondNumbersCount() {
        return mSecondNumbersCount;
    }

    public void setSecondNumbersCount(int secondNumbersCount) {
        mSecondNumbersCount = secondNumbersCount;
    }

    public int[] getRange() {
        return mRange;
    }

    /**
     * The array reference is stored as given, so later changes the caller makes to it show up
     * through getRange.
     */
    public void setRange(int[] range) {
        mRange = range;
    }

    public int[] getSecondDrawRange() {
        return mSecondDrawRange;
    }

    public void setSecondDrawRange(int[] secondDrawRange) {
        mSecondDrawRange = secondDrawRange;
    }

    public boolean isNotYetBitch() {
        return notYetBitch;
    }

    public void setNotYetBitch(boolean notYetBitch) {
        this.notYetBitch = notYetBitch;
    }
}
