/*
 * Shows the branch map screen after checking that Google Play services are available and that the
 * device reports OpenGL ES 2.0 or newer. If either check fails, no map fragment is added. Instead
 * it shows a Play services error dialog or an alert that finishes the activity. Back presses go
 * first to the map fragment, which may close an open detail. Between saving state and the next
 * restore or resume, back presses are dropped entirely.
 */
package cz.garrimex.loterie.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragmentActivity;
import cz.garrimex.loterie.fragment.BranchesFragment;

public class BranchesActivity extends BaseFragmentActivity {

    public final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    private boolean mFinishOnResume = false;
    private boolean mIsAfterSavedInstanceState = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches);
        styleActionBar(GarrimexApp.Game.SAZKAMOBIL, getString(R.string.title_branches), true);

        // Check Google Play Service available
        final int connectionStatusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (connectionStatusCode != ConnectionResult.SUCCESS) {
            // The dialog is shown with request code 1122, and onCreate returns at once, so neither
            // the OpenGL check nor the map fragment runs.
            GooglePlayServicesUtil.getErrorDialog(connectionStatusCode, this, 1122).show();
            return;
        }

        // Check if the device supports OpenGL 2.0
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits and the minor in the lower
        // 16, so 0x20000 is 2.0; for example, 0x30000 (3.0) also passes.
        final boolean supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;

        if (supportsEs2) {
            final BranchesFragment frag = BranchesFragment.newInstance();
            // The fragment is added under BranchesFragment.TAG so that onBackPressed can find it
            // again by that tag.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction().add(R.id.content, frag, BranchesFragment.TAG);
            ft.commit();
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Chyba");
            builder.setMessage("Vaše zařízení nepodporuje OpenGL 2.0. Pro zobrazení mapy je potřeba, aby Vaše zařízení podporovalo OpenGL 2.0");
            builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                    // Finishing here keeps the user from staying on a screen that has no map.
                    BranchesActivity.this.finish();
                }
            });
            builder.show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming clears the flag set in onSaveInstanceState, so back presses are handled again.
        mIsAfterSavedInstanceState = false;

        appEventsLogger();
        pushScreenToDataLayer(TAG);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        mIsAfterSavedInstanceState = false;
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Set once state is saved and cleared again on restore or resume. While it is set, back presses are
        // ignored.
        mIsAfterSavedInstanceState = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(BranchesFragment.TAG);
        if (!mIsAfterSavedInstanceState) {
            if (f != null) {
                // closeDetail returning true means the fragment consumed the press; only false
                // lets the activity handle back as usual.
                if (!((BranchesFragment) f).closeDetail()) {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }
}
