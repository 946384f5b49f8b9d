package cz.garrimex.loterie.base;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.ScanActivity;
import cz.garrimex.loterie.activity.BranchesActivity;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.database.GarrimexDataSource;
import cz.garrimex.loterie.fragment.dialog.WarningDialog;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.Utils;

/**
 * Base of the activities of this version: the action bar in a game's colour, the fragment in
 * R.id.container, the ticket data source, the map of branches, the ticket scan and the screen
 * tracking (written to the log).
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    public static final String TAG = BaseFragmentActivity.class.getSimpleName();

    public static final int REQUEST_CODE_SCAN = 100;

    private GarrimexDataSource mDataSource;

    public BaseFragmentActivity getBaseActivity() {
        return this;
    }

    public GarrimexDataSource getDataSource() {
        if (mDataSource == null) {
            mDataSource = new GarrimexDataSource(getApplicationContext());
        }
        return mDataSource;
    }

    public void styleActionBar(GarrimexApp.Game game, String title, boolean homeAsUp) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(Utils.getGameColorRes(game))));
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
            actionBar.setTitle(title);
        }
    }

    public void styleActionBar(GarrimexApp.Game game, View customView, boolean homeAsUp) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(Utils.getGameColorRes(game))));
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(customView);
        }
    }

    /**
     * The title in the action bar of the game's colour, with the way back.
     */
    public void setTitle(String title, GarrimexApp.Game game) {
        styleActionBar(game, title, true);
    }

    public void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Puts the fragment in R.id.container under the tag, on the back stack when asked.
     */
    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    public void showMap() {
        startActivity(new Intent(this, BranchesActivity.class));
    }

    public void showErrorDialog(String message) {
        WarningDialog.newInstance(getString(R.string.warning), message).show(getSupportFragmentManager(), WarningDialog.TAG);
    }

    public void openCamera() {
        startActivityForResult(new Intent(this, ScanActivity.class), REQUEST_CODE_SCAN);
    }

    /**
     * Called with the game and the ticket decoded from a scan.
     */
    protected void onScannerDataDecoded(GarrimexApp.Game game, Ticket ticket) {
    }

    public void appEventsLogger() {
        GarrimexLog.i(TAG, "app event: activate");
    }

    public void pushScreenToDataLayer(String screenName) {
        GarrimexLog.i(TAG, "screen: " + screenName);
    }

    public void sendTrackPoint(String key, String value) {
        GarrimexLog.i(TAG, "track point " + key + ": " + value);
    }
}
