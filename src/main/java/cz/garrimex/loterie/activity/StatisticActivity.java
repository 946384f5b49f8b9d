/*
 * Shows the statistics screen for the game given by the "position" extra, an index into
 * GarrimexApp.Game.values(). The action bar uses a dedicated title for KOSTKY and the general
 * statistics title for every other game. On first creation, the matching game-specific
 * StatisticsFragment is put in place under StatisticsFragment.TAG. On recreation, the fragment
 * manager keeps the existing one.
 */
package cz.garrimex.loterie.activity;

import android.content.Intent;
import android.os.Bundle;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragmentActivity;
import cz.garrimex.loterie.fragment.StatisticsFragment;
import cz.garrimex.loterie.fragment.eurojackpot.EurojackpotStatisticFragment;
import cz.garrimex.loterie.fragment.euromiliony.EuromilionyStatisticFragment;
import cz.garrimex.loterie.fragment.kasicka.KasickaStatisticFragment;
import cz.garrimex.loterie.fragment.keno.KenoStatisticFragment;
import cz.garrimex.loterie.fragment.kostky.KostkyStatisticFragment;
import cz.garrimex.loterie.fragment.sportka.SportkaStatisticFragment;
import cz.garrimex.loterie.fragment.stastnych.StastnychStatisticFragment;

public class StatisticActivity extends BaseFragmentActivity {

    /**
     * The simple class name, reported as the screen name by pushScreenToDataLayer in onResume.
     */
    public static final String TAG = StatisticActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats);
        Intent i = getIntent();
        int position = i.getIntExtra("position", 0);
        // A missing extra gives index 0; an index outside the enum throws
        // ArrayIndexOutOfBoundsException.
        GarrimexApp.Game game = GarrimexApp.Game.values()[position];
        if (game == GarrimexApp.Game.KOSTKY) {
            styleActionBar(GarrimexApp.Game.values()[position], getString(R.string.title_stats_kostky), true);
        } else {
            styleActionBar(GarrimexApp.Game.values()[position], getString(R.string.title_stats), true);
        }

        // Skipped on recreation so that a restored fragment is not replaced by a new one.
        if (savedInstanceState == null) {
            StatisticsFragment statisticsFragment = null;
            // Each case creates that game's own StatisticsFragment subclass, so all of them can be
            // placed under the one shared tag.
            switch (game) {
                case EUROJACKPOT:
                    statisticsFragment = EurojackpotStatisticFragment.newInstance();
                    break;
                case SPORTKA:
                    statisticsFragment = SportkaStatisticFragment.newInstance();
                    break;
                case STASTNYCH10:
                    statisticsFragment = StastnychStatisticFragment.newInstance();
                    break;
                case EUROMILIONY:
                    statisticsFragment = EuromilionyStatisticFragment.newInstance();
                    break;
                case KOSTKY:
                    statisticsFragment = KostkyStatisticFragment.newInstance();
                    break;
                case KASICKA:
                    statisticsFragment = KasickaStatisticFragment.newInstance();
                    break;
                case KENO:
                    statisticsFragment = KenoStatisticFragment.newInstance();
                    break;
                // Games with no statistics fragment, such as SAZKAMOBIL or GARRIMEX12, leave the
                // fragment null. The check below then skips replaceFragment, so the screen stays
                // empty.
                default:
                    break;
            }

            if (statisticsFragment != null) {
                replaceFragment(statisticsFragment, StatisticsFragment.TAG, false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        appEventsLogger();
        pushScreenToDataLayer(TAG);
    }

}
