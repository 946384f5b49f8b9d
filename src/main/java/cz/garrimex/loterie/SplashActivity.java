/*
 * Splash screen that starts crash reporting and usage reporting, shows the layout, and then starts
 * three requests: a version check, a ticket load and a banner load. Their results come back
 * through this activity's listener callbacks. A Timer opens the tutorial on the first run, or the
 * main screen on later runs, after DURATION milliseconds. The timer field is shared state:
 * onDestroy cancels it, and so does onSuccess when the server reports an update, which keeps the
 * splash open under the update dialog.
 */
package cz.garrimex.loterie;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.crashlytics.android.Crashlytics;
import com.google.ads.conversiontracking.AdWordsAutomatedUsageReporter;
import com.squareup.picasso.Picasso;

import cz.garrimex.loterie.database.server.ServerTicketsHelper;
import cz.garrimex.loterie.database.server.response.TicketsResponse;
import cz.garrimex.loterie.fragment.dialog.CheckVersionDialog;
import cz.garrimex.loterie.listener.OnCheckVersionListener;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.listener.OnSaveTicketListener;
import cz.garrimex.loterie.model.banner.AndroidBanner;
import cz.garrimex.loterie.model.forceupdate.CheckVersionResponse;
import cz.garrimex.loterie.model.forceupdate.Platform;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.parser.BannerParser;
import cz.garrimex.loterie.util.GarrimexLog;

import io.fabric.sdk.android.Fabric;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends FragmentActivity implements
        OnRequestListener<AndroidBanner>, OnCheckVersionListener, OnSaveTicketListener {

    public static final String TAG = SplashActivity.class.getSimpleName();
    public final String APP_ID = "YOUR_APP_ID";

    /**
     * 4000 ms, so the splash stays for 4 seconds unless an update dialog cancels the timer.
     */
    final int DURATION = 4000; // milis

    @InjectView(R.id.imageBanner)
    ImageView buttonBanner;
    /**
     * Created in onCreate and cancelled in onDestroy or onSuccess. Cancelling it drops the pending
     * move to the next screen.
     */
    Timer timer;

    /**
     * Reads the installed versionCode from PackageManager. Looking up the app's own package is not
     * expected to fail, so the checked exception is rethrown unchecked.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initAddWordsReporter, which may report through Crashlytics.logException.
        Fabric.with(this, new Crashlytics());

        initAddWordsReporter();

        setContentView(R.layout.splash_screen);

        // Must follow setContentView so the banner view exists before showBanner uses
        // buttonBanner.
        ButterKnife.inject(this);

        // This activity is the listener for the version check and for the ticket load, so their
        // results arrive in onSuccess and onRequestSuccess.
        GarrimexRequest.sendCheckVersionRequest(this, this);

        // load tickets
        ServerTicketsHelper.getInstance().loadTickets(this);

        loadBanner();

        timer = new Timer();
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // The "tutorial" flag defaults to true, so a fresh install goes to the tutorial.
                // It is written false before the tutorial starts, so the tutorial is shown once.
                if (getSharedPreferences("garrimex", 0).getBoolean("tutorial", true)) {
                    getSharedPreferences("garrimex", 0).edit()
                            .putBoolean("tutorial", false).commit();

                    startActivity(new Intent(SplashActivity.this, TutorialActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
                // Removes the splash from the back stack so Back does not return to it.
                finish();
            }
        };
        timer.schedule(task, DURATION);
    }

    private void initAddWordsReporter() {
        // A NoClassDefFoundError here means the AdWords class cannot be loaded at runtime. It is
        // logged to Crashlytics rather than allowed to stop startup.
        try {
            // Log link to Google Adwords
            AdWordsAutomatedUsageReporter.enableAutomatedUsageReporting(this.getApplicationContext(), "YOUR_ADWORDS_CONVERSION_ID");
        }catch(NoClassDefFoundError ex) {
            Crashlytics.logException(ex);
        }
    }

    private void loadBanner() {
        BannerParser parser = new BannerParser(this);
        parser.parseBanner(this);
    }

    @Override
    public void onRequestSuccess(OnSaveTicketListener.RequestType type, TicketsResponse response) {
        // LOAD saves tickets only when processLoadTicketsResponse returns true. SAVE just hands
        // the response to the helper.
        switch (type) {
            case LOAD: {
                // store loaded tickets
                if (ServerTicketsHelper.getInstance().processLoadTicketsResponse(response))
                    ServerTicketsHelper.getInstance().saveTickets(this);
                break;
            }
            case SAVE: {
                ServerTicketsHelper.getInstance().processSaveTicketsResponse(response);
                break;
            }
        }
    }

    @Override
    public void onRequestError() {
        // ignore
    }

    @Override
    public void onRequestSuccess(final AndroidBanner banner) {
        // With a null banner the image view is left as the layout set it.
        if (banner != null) {
            showBanner(banner);
        }
    }

    @Override
    public void onRequestError(String message) {

    }

    private void showBanner(final AndroidBanner banner) {
        GarrimexLog.i(TAG, "loading banner " + banner.getImage());

        Picasso.with(this)
                .load(banner.getImage())
                .into(buttonBanner);

        buttonBanner.setVisibility(View.VISIBLE);

        // Only a non-empty link starting with "http" (this includes "https") gets a click handler.
        // Otherwise the banner is shown but does nothing when clicked.
        if (!TextUtils.isEmpty(banner.getLink()) && banner.getLink().startsWith("http")) {
            buttonBanner.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getLink())));
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the pending navigation if the splash is destroyed before the 4 seconds pass.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(CheckVersionResponse response) {
        try {
            Platform android = response.getAndroid();
            int versionCode = getAppVersion(this);

            int version = android.getVersion();

            // With server version 5 and installed versionCode 7 the method returns and navigation
            // goes on. With 7 and 7, or 9 and 7, the timer is cancelled and the dialog is shown.
            if (version < versionCode) return;

            // Keeps the timer from leaving the splash while the update dialog is open.
            timer.cancel();

            CheckVersionDialog dialog = CheckVersionDialog.newInstance(android.getMessage(), android.getDownloadLink(), android.getForced());
            dialog.show(getSupportFragmentManager(), CheckVersionDialog.TAG);
        } catch (Exception e) {

        }
    }

    @Override
    public void onError() {

    }
}
