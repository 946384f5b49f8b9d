/*
 * Hosts the main menu and routes the user into game screens from menu taps, scanned tickets and
 * push notifications. onCreate adds MainFragment once, checks Google Play Services and starts push
 * registration with this activity as the listener, then handles any push extras in the launching
 * intent; onNewIntent handles later intents the same way. Menu rows and push types both resolve to
 * menu positions, which Utils.adjustPosition converts before GameActivity receives them.
 */
package cz.garrimex.loterie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import cz.garrimex.loterie.activity.GameActivity;
import cz.garrimex.loterie.adapter.MenuAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragmentActivity;
import cz.garrimex.loterie.fragment.MainFragment;
import cz.garrimex.loterie.listener.OnPushRequestListener;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.push.PushHelper;
import cz.garrimex.loterie.push.response.PushResponse;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

public class MainActivity extends BaseFragmentActivity implements OnPushRequestListener {

    public static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Request code handed to the Play Services error dialog, so the result that dialog produces
     * can be identified.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;


    /**
     * Not assigned within this class; onMenuItemClick reads its count, so it must be set before
     * the first tap.
     */
    public MenuAdapter mMenuAdapter;

    @OnItemClick(R.id.main_menu_list)
    public void onMenuItemClick(int position) {
        Intent i;
        // The second-to-last menu row opens Garrimex12Activity: with 10 rows, that is position 8.
        // Every other row opens GameActivity with the position passed through
        // Utils.adjustPosition.
        if (mMenuAdapter.getCount() - 2 == position) {
            i = new Intent(this, Garrimex12Activity.class);
        } else {
            i = new Intent(this, GameActivity.class);
            i.putExtra("position", Utils.adjustPosition(position));
        }
        // Tracks the raw row position, not the adjusted one passed to GameActivity.
        sendGameToTrackPoint(position);
        startActivity(i);
    }

    private void sendGameToTrackPoint(int position) {
        // Only rows 0, 1 and 2 get their own variable; every other row, such as row 5, reports
        // sv13.
        switch (position){
            case 0:
                sendTrackPoint("sv10", "Custom Variable 1");
                break;
            case 1:
                sendTrackPoint("sv11", "Custom Variable 2");
                break;
            case 2:
                sendTrackPoint("sv12", "Custom Variable 3");
                break;
            default:
                sendTrackPoint("sv13", "Custom Variable 4");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        ButterKnife.setDebug(false);

        styleActionBar(GarrimexApp.Game.SAZKAMOBIL, Utils.getCustomIconView(R.drawable.action_logo_garrimex, this), false);

        // On recreation the fragment manager restores the earlier MainFragment, so adding it only
        // on a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, MainFragment.newInstance(), MainFragment.TAG);
            transaction.commit();
        }

        if(checkPlayServices()) {
            // Registers only while no sender ID is stored; the outcome arrives in onSuccess or
            // onError, and both only log it.
            if (PushHelper.getInstance().getSenderId().isEmpty()) {
                PushHelper.getInstance().registerPush(this);
            }
        }

        // Runs after setup, so a notification that launched the app goes straight on to the game
        // screen.
        handlePushIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An existing instance that receives a new intent does not rerun onCreate, so push extras
        // are handled here too.
        handlePushIntent(intent);
    }


    @Override
    protected void onScannerDataDecoded(GarrimexApp.Game game, Ticket ticket) {
        if (game != null && ticket != null) {
            Intent i = new Intent(this, MyTicketsActivity.class);
            i.putExtra("ticket", TicketUtils.putTicketToBundle(ticket));
            // Here "position" is the Game ordinal itself, with no adjustPosition step.
            i.putExtra("position", game.ordinal());
            i.putExtra("quickDetail", true);
            startActivity(i);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The two app items are consumed here; anything else falls back to the superclass result.
        boolean handled = true;
        switch (item.getItemId()) {

            case R.id.menu_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.menu_location:
                showMap();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }


        return handled;
    }

    private void handlePushIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // Only intents carrying a "push" key count; a missing or unknown "type" leaves position at
        // -1, and nothing is started.
        if (extras != null && extras.containsKey("push")) {
            String type = extras.getString("type", "");
            int position = -1;
            if (!type.isEmpty()) {
                // Types map to menu row numbers, for example "euromiliony_pos" gives row 3, which
                // toGameActivityFromPush adjusts just as a menu tap would.
                switch (type) {
                    case "sportka_pos":
                        position = 1;
                        break;
                    case "stastnych_pos":
                        position = 2;
                        break;
                    case "euromiliony_pos":
                        position = 3;
                        break;
                    case "eurojackpot_pos":
                        position = 0;
                        break;
                    case "sazkamobil_pos":
                        position = 8;
                        break;
                }
            }

            if (position >= 0) {
                toGameActivityFromPush(position);
            }
        }
    }

    private void toGameActivityFromPush(int position) {
        Intent i = new Intent(this, GameActivity.class);
        i.putExtra("position", Utils.adjustPosition(position));
        // Adds the toResults flag, which the menu-tap path never sets.
        i.putExtra("toResults", true);
        startActivity(i);
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseActivity());
        // Any code other than SUCCESS returns false, so push registration is skipped; a
        // recoverable error shows the Play Services dialog, and any other error ends the activity.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, getBaseActivity(),
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                GarrimexLog.i(TAG, "This device is not supported.");
                getBaseActivity().finish();
            }
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(PushResponse response) {
        GarrimexLog.i(TAG, "Push notifications registered");

    }

    @Override
    public void onError() {
        GarrimexLog.i(TAG, "Push notifications registration error");

    }
}
