/*
 * Shows the result screen for a ticket. It sets the layout and a styled action bar, then on first
 * creation passes the intent's bytes_string extra into a LotteryInsideResultFragment.
 */
package cz.garrimex.loterie;

import android.content.Intent;
import android.os.Bundle;

import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragmentActivity;
import cz.garrimex.loterie.fragment.code128tickets.LotteryInsideResultFragment;

public class Code128TicketActivity extends BaseFragmentActivity {
    public static final String TAG = Code128TicketActivity.class.getSimpleName();
    public static final String BYTES_STRING_KEY = "bytes_string";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_inside);
        styleActionBar(GarrimexApp.Game.SAZKAMOBIL, getString(R.string.li_ab_title), true);

        Intent i = getIntent();

        // The fragment is added only when there is no saved state, because after recreation the
        // fragment manager restores it. An absent extra reaches newInstance as null.
        if (i != null && savedInstanceState == null) {
            replaceFragment(LotteryInsideResultFragment.newInstance(i.getStringExtra(BYTES_STRING_KEY)), TAG, false);
        }
    }


}
