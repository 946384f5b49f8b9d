/*
 * Builds a swipeable instruction screen for one lottery game, chosen by an integer extra. onCreate
 * turns the extra into a GarrimexApp.Game, collects that game's instruction strings into
 * Instruction pages of two titled sections each, and hands the list to InstructionAdapter on the
 * ViewPager. setIndicator then adds one dot per page to the indicator row and keeps the dark dot
 * on the page the pager shows. The pager and indicator row are filled in by the generated
 * injector, so they stay null until ButterKnife.inject has run.
 */
package cz.garrimex.loterie;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.adapter.InstructionAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class InstructionActivity extends BaseFragmentActivity  {

    /**
     * Bound from the layout by ButterKnife.inject; its pages come from the adapter built in
     * onCreate.
     */
    @InjectView(R.id.pager)
    ViewPager mPager;

    /**
     * Container for the page dots; setIndicator clears it and adds one inflated indicator layout
     * per page.
     */
    @InjectView(R.id.pager_indicator_view)
    LinearLayout mPagerIndicatorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_instruction);

        // The "position" extra is used as an enum ordinal: 0, the default when the extra is
        // absent, picks the first constant, and a value outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException.
        GarrimexApp.Game game = GarrimexApp.Game.values()[getIntent().getIntExtra("position", 0)];

        styleActionBar(game, getString(R.string.title_instruction), true);

        // Must follow setContentView, because the injector looks the views up in the inflated
        // layout, and a required view that is not there yet makes injection fail.
        ButterKnife.inject(this);

        // Each Instruction is one pager page pairing two consecutive string resources: the first
        // Sportka page holds sections 1 and 2, the second holds 3 and 4, and so on.
        List<Instruction> instructionList = new ArrayList<Instruction>();
        switch (game) {
            case SPORTKA:
                instructionList.add(new Instruction(getString(R.string.inst_sportka_1_title), getString(R.string.inst_sportka_2_title), getString(R.string.inst_sportka_1), getString(R.string.inst_sportka_2)));
                instructionList.add(new Instruction(getString(R.string.inst_sportka_3_title), getString(R.string.inst_sportka_4_title), getString(R.string.inst_sportka_3), getString(R.string.inst_sportka_4)));
                instructionList.add(new Instruction(getString(R.string.inst_sportka_5_title), getString(R.string.inst_sportka_6_title), getString(R.string.inst_sportka_5), getString(R.string.inst_sportka_6)));
                instructionList.add(new Instruction(getString(R.string.inst_sportka_7_title), getString(R.string.inst_sportka_8_title), getString(R.string.inst_sportka_7), getString(R.string.inst_sportka_8)));
                // Nine sections do not split into pairs, so the last page carries only section 9
                // and passes null for its second title and text.
                instructionList.add(new Instruction(getString(R.string.inst_sportka_9_title), null, getString(R.string.inst_sportka_9), null));
                break;

            case STASTNYCH10:
                instructionList.add(new Instruction(getString(R.string.inst_stastnych_1_title), getString(R.string.inst_stastnych_2_title), getString(R.string.inst_stastnych_1), getString(R.string.inst_stastnych_2)));
                instructionList.add(new Instruction(getString(R.string.inst_stastnych_3_title), getString(R.string.inst_stastnych_4_title), getString(R.string.inst_stastnych_3), getString(R.string.inst_stastnych_4)));
                instructionList.add(new Instruction(getString(R.string.inst_stastnych_5_title), getString(R.string.inst_stastnych_6_title), getString(R.string.inst_stastnych_5), getString(R.string.inst_stastnych_6)));
                // Seven sections leave section 7 alone on the fourth page, with null for the
                // second half.
                instructionList.add(new Instruction(getString(R.string.inst_stastnych_7_title), null, getString(R.string.inst_stastnych_7), null));
                break;

            case EUROMILIONY:
                instructionList.add(new Instruction(getString(R.string.inst_euro_1_title), getString(R.string.inst_euro_2_title), getString(R.string.inst_euro_1), getString(R.string.inst_euro_2)));
                instructionList.add(new Instruction(getString(R.string.inst_euro_3_title), getString(R.string.inst_euro_4_title), getString(R.string.inst_euro_3), getString(R.string.inst_euro_4)));
                instructionList.add(new Instruction(getString(R.string.inst_euro_5_title), getString(R.string.inst_euro_6_title), getString(R.string.inst_euro_5), getString(R.string.inst_euro_6)));
                instructionList.add(new Instruction(getString(R.string.inst_euro_7_title), getString(R.string.inst_euro_8_title), getString(R.string.inst_euro_7), getString(R.string.inst_euro_8)));
                // Eight sections fill four full pages, so no page for this game has a null half.
                break;

            case KENO:
                instructionList.add(new Instruction(getString(R.string.inst_keno_1_title), getString(R.string.inst_keno_2_title), getString(R.string.inst_keno_1), getString(R.string.inst_keno_2)));
                instructionList.add(new Instruction(getString(R.string.inst_keno_3_title), getString(R.string.inst_keno_4_title), getString(R.string.inst_keno_3), getString(R.string.inst_keno_4)));
                instructionList.add(new Instruction(getString(R.string.inst_keno_5_title), getString(R.string.inst_keno_6_title), getString(R.string.inst_keno_5), getString(R.string.inst_keno_6)));
                break;

            case KOSTKY:
                instructionList.add(new Instruction(getString(R.string.inst_kostky_1_title), getString(R.string.inst_kostky_2_title), getString(R.string.inst_kostky_1), getString(R.string.inst_kostky_2)));
                instructionList.add(new Instruction(getString(R.string.inst_kostky_3_title), getString(R.string.inst_kostky_4_title), getString(R.string.inst_kostky_3), getString(R.string.inst_kostky_4)));
                instructionList.add(new Instruction(getString(R.string.inst_kostky_5_title), getString(R.string.inst_kostky_6_title), getString(R.string.inst_kostky_5), getString(R.string.inst_kostky_6)));
                instructionList.add(new Instruction(getString(R.string.inst_kostky_7_title), null, getString(R.string.inst_kostky_7), null));
                break;

            case KASICKA:
                instructionList.add(new Instruction(getString(R.string.inst_kasicka_1_title), getString(R.string.inst_kasicka_2_title), getString(R.string.inst_kasicka_1), getString(R.string.inst_kasicka_2)));
                instructionList.add(new Instruction(getString(R.string.inst_kasicka_3_title), getString(R.string.inst_kasicka_4_title), getString(R.string.inst_kasicka_3), getString(R.string.inst_kasicka_4)));
                instructionList.add(new Instruction(getString(R.string.inst_kasicka_5_title), getString(R.string.inst_kasicka_6_title), getString(R.string.inst_kasicka_5), getString(R.string.inst_kasicka_6)));
                instructionList.add(new Instruction(getString(R.string.inst_kasicka_7_title), null, getString(R.string.inst_kasicka_7), null));
                break;

            case SAZKAMOBIL:
                instructionList.add(new Instruction(getString(R.string.inst_sazkamobil_1_title), getString(R.string.inst_sazkamobil_2_title), getString(R.string.inst_sazkamobil_1), getString(R.string.inst_sazkamobil_2)));
                instructionList.add(new Instruction(getString(R.string.inst_sazkamobil_3_title), getString(R.string.inst_sazkamobil_4_title), getString(R.string.inst_sazkamobil_3), getString(R.string.inst_sazkamobil_4)));
                instructionList.add(new Instruction(getString(R.string.inst_sazkamobil_5_title), getString(R.string.inst_sazkamobil_6_title), getString(R.string.inst_sazkamobil_5), getString(R.string.inst_sazkamobil_6)));
                break;

            case GARRIMEX12:
                instructionList.add(new Instruction(getString(R.string.inst_garrimex_1_title), getString(R.string.inst_garrimex_2_title), getString(R.string.inst_garrimex_1), getString(R.string.inst_garrimex_2)));
                instructionList.add(new Instruction(getString(R.string.inst_garrimex_3_title), getString(R.string.inst_garrimex_4_title), getString(R.string.inst_garrimex_3), getString(R.string.inst_garrimex_4)));
                instructionList.add(new Instruction(getString(R.string.inst_garrimex_5_title), getString(R.string.inst_garrimex_6_title), getString(R.string.inst_garrimex_5), getString(R.string.inst_garrimex_6)));
                break;

            case EUROJACKPOT:
                instructionList.add(new Instruction(getString(R.string.inst_eurojackpot_1_title), getString(R.string.inst_eurojackpot_2_title), getString(R.string.inst_eurojackpot_1), getString(R.string.inst_eurojackpot_2)));
                instructionList.add(new Instruction(getString(R.string.inst_eurojackpot_3_title), getString(R.string.inst_eurojackpot_4_title), getString(R.string.inst_eurojackpot_3), getString(R.string.inst_eurojackpot_4)));
                instructionList.add(new Instruction(getString(R.string.inst_eurojackpot_5_title), getString(R.string.inst_eurojackpot_6_title), getString(R.string.inst_eurojackpot_5), getString(R.string.inst_eurojackpot_6)));
                instructionList.add(new Instruction(getString(R.string.inst_eurojackpot_7_title), getString(R.string.inst_eurojackpot_8_title), getString(R.string.inst_eurojackpot_7), getString(R.string.inst_eurojackpot_8)));
                instructionList.add(new Instruction(getString(R.string.inst_eurojackpot_9_title), null, getString(R.string.inst_eurojackpot_9), null));
                break;

            // Games without a case leave the list empty, so the adapter gets no pages.
            default:
                break;
        }

        InstructionAdapter adapter = new InstructionAdapter(this, instructionList);
        mPager.setAdapter(adapter);

        // Runs after setAdapter because the dot count comes from the pager's adapter.
        setIndicator(mPager);
    }

    // Set indicators
    private void setIndicator(ViewPager pager) {
        // Final so the page-change listener below can keep referring to it; index i in this list
        // matches pager page i.
        final List<ImageView> indicatorList = new ArrayList<>();
        // Clearing first stops dots from an earlier call piling up next to the new ones.
        mPagerIndicatorView.removeAllViews();

        for(int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Inflated without a parent and then added to the row; the ImageView inside it is the
            // one whose drawable changes.
            View v = getLayoutInflater().inflate(R.layout.indicator, null);
            ImageView indicator = (ImageView) ButterKnife.findById(v, R.id.indicator);
            indicatorList.add(indicator);

            mPagerIndicatorView.addView(v);
        }

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset before the selected one is darkened, so exactly one dot is
                // dark: moving from index 1 to index 2 greys dot 1 and darkens dot 2.
                for (ImageView view : indicatorList) {
                    view.setImageResource(R.drawable.gray_circle);
                }
                indicatorList.get(position).setImageResource(R.drawable.dark_circle);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener only repaints when the selection changes, so the starting page is marked
        // here; this needs at least one page in the list.
        indicatorList.get(0).setImageResource(R.drawable.dark_circle);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, not only after onCreate, so both calls repeat
        // each time the screen becomes visible again.
        super.onResume();
        appEventsLogger();
        pushScreenToDataLayer(TAG);
    }

    /**
     * One pager page: two title and text pairs, where the second pair may be null on a game's last
     * page. It can be changed through its setters, and its fields are package-private, so code in
     * the same package can also read them directly.
     */
    public static class Instruction {
        String mTitle1;
        String mTitle2;
        String mText1;
        String mText2;

        /**
         * Takes both titles first and then both texts, an order that differs from the field
         * assignments below; swapping the arguments puts titles where texts belong.
         */
        public Instruction(String title1, String title2, String text1, String text2) {
            mText1 = text1;
            mText2 = text2;
            mTitle1 = title1;
            mTitle2 = title2;
        }

        public String getTitle1() {
            return mTitle1;
        }

        public void setTitle1(String title1) {
            this.mTitle1 = title1;
        }

        public String getTitle2() {
            return mTitle2;
        }

        public void setTitle2(String title2) {
            this.mTitle2 = title2;
        }

        public String getText1() {
            return mText1;
        }

        public void setText1(String text1) {
            this.mText1 = text1;
        }

        public String getText2() {
            return mText2;
        }

        public void setText2(String text2) {
            this.mText2 = text2;
        }
    }
}
