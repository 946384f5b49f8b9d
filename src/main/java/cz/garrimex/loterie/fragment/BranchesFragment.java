/*
 * Shows a map of branches near the user and a detail panel for whichever branch marker is tapped.
 * A starting position comes from the newest last-known fix of any provider in onCreate; if there
 * is none, a loading dialog waits for the first live fix in onLocationChanged. Each accepted
 * position goes through loadBranches to BranchesParser, whose result comes back through
 * onRequestSuccess to onBranchesLoaded, which adds only branches not already in mBranchList as
 * markers carrying their NearBranches as data. The loading dialog is shared state: loadBranches
 * reuses it when present, and a finished load or a null result dismisses and clears it.
 */
package cz.garrimex.loterie.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.MapView;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.MarkerOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.fragment.dialog.LoadingDialogFragment;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.model.NearBranches;
import cz.garrimex.loterie.parser.BranchesParser;
import cz.garrimex.loterie.util.GarrimexLog;

import java.util.ArrayList;
import java.util.List;

/**
 * BranchesFragment
 * Fragment zobrazujici mapu Google Maps
 */
public class BranchesFragment extends BaseFragment implements LocationListener, OnRequestListener<ArrayList<NearBranches>> {

    /**
     * Initial camera target and zoom applied by initMap before any position is known;
     * showUserPosition later zooms in to level 15.
     */
    private static final double DEFAULT_CAMERA_LAT = 49.894634;
    private static final double DEFAULT_CAMERA_LNG = 15.490723;
    private static final int DEFAULT_CAMERA_ZOOM = 6;
    public static final String TAG = BranchesFragment.class.getSimpleName();
    /**
     * Request code handed to LoadingDialogFragment together with this fragment; onActivityResult
     * matches on it.
     */
    private static final int REQUEST_LOADING_DIALOG = 1;
    /**
     * Metres of worse accuracy still accepted: a fix is taken if its accuracy is at most the
     * current one plus this, e.g. a current 20 m accepts 25 m but rejects 26 m.
     */
    private static final float POSITION_ACCURACY_THRESHOLD = 5;
    /**
     * Minimum distance in metres from the position of the last branch reload before
     * onLocationChanged requests branches again.
     */
    private static final float BRANCH_UPDATE_DISTANCE = 50;
    /**
     * Minimum distance in metres and, below, minimum time in milliseconds passed to
     * requestLocationUpdates for both providers.
     */
    private static final float POSITION_UPDATE_DISTANCE = 10;
    private static final long POSITION_UPDATE_TIME = 5000l;
    private static final float CAMERA_UPDATE_THRESHOLD = 200.0f;
    private MapView mMap;
    /**
     * Detail panel views, bound in onCreateView and filled by the marker click listener set in
     * initMap.
     */
    LinearLayout layoutDetail;
    LinearLayout layoutEmail;
    LinearLayout layoutPhone;
    ImageButton buttonNavigate;
    TextView textAddress;
    TextView textEmail;
    TextView textPhone;
    TextView textName;
    TextView textMonday;
    TextView textTuesday;
    TextView textWednesday;
    TextView textThursday;
    TextView textFriday;
    TextView textSaturday;
    TextView textSunday;
    private LocationManager mLocMan;
    private LayoutInflater mInflater;
    /**
     * Every branch already on the map; null until the first load, after which onBranchesLoaded
     * uses it to drop duplicates.
     */
    private ArrayList<NearBranches> mBranchList;
    private Marker mUserMarker;
    /**
     * Loading dialog currently shown, or null when none is on screen; loadBranches,
     * onBranchesLoaded and onRequestSuccess all read and clear it.
     */
    private LoadingDialogFragment mLoadingDialog;
    /**
     * Best-known user position: seeded in onCreate from last-known fixes and replaced by every
     * update in onLocationChanged; null means no fix yet.
     */
    private Location mUserLocation;
    /**
     * Position at which onLocationChanged last requested branches; reload distances are measured
     * from it.
     */
    private Location mLastUpdatePosition;

    public static BranchesFragment newInstance() {
        return new BranchesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapsInitializer.initialize(getActivity());
        mLocMan = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);
        List<String> providers;
        providers = mLocMan.getAllProviders();
        // Keeps the newest fix by getTime across all providers, so a recent network fix beats an
        // older GPS fix whatever their accuracy.
        for (String provider : providers) {
            GarrimexLog.i(TAG, "Iterating through: " + provider);
            Location loc = mLocMan.getLastKnownLocation(provider);
            if (loc != null) {
                GarrimexLog.i(TAG, "Not null");
                if (mUserLocation == null) {
                    mUserLocation = loc;
                } else if (mUserLocation.getTime() < loc.getTime()) {
                    mUserLocation = loc;
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        View v = inflater.inflate(R.layout.fragment_branches, null);
        layoutDetail = (LinearLayout) v.findViewById(R.id.layoutDetail);
        layoutEmail = (LinearLayout) v.findViewById(R.id.layoutEmail);
        layoutPhone = (LinearLayout) v.findViewById(R.id.layoutPhone);
        buttonNavigate = (ImageButton) v.findViewById(R.id.buttonNavigate);
        textName = (TextView) v.findViewById(R.id.info_name);
        textAddress = (TextView) v.findViewById(R.id.info_address);
        textPhone = (TextView) v.findViewById(R.id.textPhone);
        textEmail = (TextView) v.findViewById(R.id.textEmail);
        textMonday = (TextView) v.findViewById(R.id.textMonday);
        textTuesday = (TextView) v.findViewById(R.id.textTuesday);
        textWednesday = (TextView) v.findViewById(R.id.textWednesday);
        textThursday = (TextView) v.findViewById(R.id.textThursday);
        textFriday = (TextView) v.findViewById(R.id.textFriday);
        textSaturday = (TextView) v.findViewById(R.id.textSaturday);
        textSunday = (TextView) v.findViewById(R.id.textSunday);
        mMap = (MapView) v.findViewById(R.id.map);
        // MapView needs the host's lifecycle calls forwarded; onCreate with the saved state comes
        // first, before initMap uses the map.
        mMap.onCreate(savedInstanceState);
        initMap(mMap.getExtendedMap());
        return v;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutDetail.setVisibility(View.GONE);
        // With no starting position a long toast with the branches_useGPS text is shown and a
        // loading dialog stays up until onLocationChanged delivers a first fix.
        if (mUserLocation == null) {
            GarrimexLog.i(TAG, "User location was null");
            Toast.makeText(getActivity(), getString(R.string.branches_useGPS), Toast.LENGTH_LONG).show();
            mLoadingDialog = LoadingDialogFragment.newInstance(getString(R.string.branches_getting_position), this, REQUEST_LOADING_DIALOG);
            mLoadingDialog.show(getChildFragmentManager(), "loading_dialog");
        } else {
            GarrimexLog.i(TAG, "User location was " + "Lat: " + mUserLocation.getLatitude() + ", Long: " + mUserLocation.getLongitude());
            showUserPosition(mUserLocation);
            onLocationAcquired(mUserLocation);
        }
    }


    private void onLocationAcquired(Location userLocation) {
        GarrimexLog.i(TAG, "OnLocation aquired has been called");
        loadBranches(userLocation.getLatitude(), userLocation.getLongitude());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the loading dialog's request code is handled, and only logged; every other code is
        // ignored.
        switch (requestCode) {
            case REQUEST_LOADING_DIALOG:
                GarrimexLog.i(TAG, "Loading dialog has been cancelled");
        }
    }

    private void initMap(GoogleMap map) {
        // The map draws its own my-location layer; no separate user marker is added here.
        map.setMyLocationEnabled(true);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(DEFAULT_CAMERA_LAT, DEFAULT_CAMERA_LNG), DEFAULT_CAMERA_ZOOM));
        // Fills the detail panel from the NearBranches that addBranchesToMap stored as the
        // marker's data; returning true consumes the click, so the map skips its default centring
        // and info window.
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                final NearBranches branch = (NearBranches) marker.getData();
                textAddress.setText(branch.getStreet() + ", " + branch.getCity());
                textName.setText(branch.getName());
                // Email and phone rows appear only for non-null, non-empty values; each click
                // listener is set again on every marker tap, so it always uses the branch shown
                // last.
                if (branch.getEmail() != null && !branch.getEmail().equals("")) {
                    layoutEmail.setVisibility(View.VISIBLE);
                    textEmail.setText(branch.getEmail());
                    layoutEmail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts(
                                    "mailto", branch.getEmail(), null));
                            // The chooser lets the user pick a mail app for the mailto URI; its
                            // title is empty.
                            startActivity(Intent.createChooser(emailIntent, ""));
                        }
                    });
                } else {
                    layoutEmail.setVisibility(View.GONE);
                }
                if (branch.getPhone() != null && !branch.getPhone().equals("")) {
                    layoutPhone.setVisibility(View.VISIBLE);
                    textPhone.setText(branch.getPhone());
                    layoutPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            // Spaces are removed and the number encoded before the tel: URI is
                            // built, e.g. 123 456 789 becomes tel:123456789; ACTION_DIAL only
                            // fills in the dialer and places no call.
                            callIntent.setData(Uri.parse("tel:" + Uri.encode(branch.getPhone().replace(" ", "").trim())));
                            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(callIntent);
                        }
                    });
                } else {
                    layoutPhone.setVisibility(View.GONE);
                }
                buttonNavigate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        double latitude = branch.getLatLng().latitude;
                        double longitude = branch.getLatLng().longitude;
                        String label = branch.getName();
                        // Builds a geo URI that pins the branch with its name as label, e.g. lat
                        // 50.1, lng 14.4 and name X give geo:50.1,14.4?q= followed by the encoded
                        // 50.1,14.4(X).
                        String uriBegin = "geo:" + latitude + "," + longitude;
                        String query = latitude + "," + longitude + "(" + label + ")";
                        String encodedQuery = Uri.encode(query);
                        String uriString = uriBegin + "?q=" + encodedQuery;
                        Uri uri = Uri.parse(uriString);
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });
                // Each day joins its opening-hour entries, skipping null and the literal text
                // "null": entries 8-12, "null", 13-17 become 8-12 and 13-17 on separate lines,
                // then are trimmed and shown as 8-12, 13-17; an empty list gives empty text. The
                // same steps repeat for every weekday.
                String dayString = "";
                for (String s : branch.getOpenHoursMap().get(NearBranches.WEEK_DAY.MONDAY)) {
                    if (s != null && !s.equals("null")) {
                        dayString += s + "\n";
                    }
                }
                textMonday.setText(dayString.trim().replace("\n", ", "));
                dayString = "";
                for (String s : branch.getOpenHoursMap().get(NearBranches.WEEK_DAY.TUESDAY)) {
                    if (s != null && !s.equals("null")) {
                        dayString += s + "\n";
                    }
                }
                textTuesday.setText(dayString.trim().replace("\n", ", "));
                dayString = "";
                for (String s : branch.getOpenHoursMap().get(NearBranches.WEEK_DAY.WEDNESDAY)) {
                    if (s != null && !s.equals("null")) {
                        dayString += s + "\n";
                    }
                }
                textWednesday.setText(dayString.trim().replace("\n", ", "));
                dayString = "";
                for (String s : branch.getOpenHoursMap().get(NearBranches.WEEK_DAY.THURSDAY)) {
                    if (s != null && !s.equals("null")) {
                        dayString += s + "\n";
                    }
                }
                textThursday.setText(dayString.trim().replace("\n", ", "));
                dayString = "";
                for (String s : branch.getOpenHoursMap().get(NearBranches.WEEK_DAY.FRIDAY)) {
                    if (s != null && !s.equals("null")) {
                        dayString += s + "\n";
                    }
                }
                textFriday.setText(dayString.trim().replace("\n", ", "));
                dayString = "";
                for (String s : branch.getOpenHoursMap().get(NearBranches.WEEK_DAY.SATURDAY)) {
                    if (s != null && !s.equals("null")) {
                        dayString += s + "\n";
                    }
                }
                textSaturday.setText(dayString.trim().replace("\n", ", "));
                dayString = "";
                for (String s : branch.getOpenHoursMap().get(NearBranches.WEEK_DAY.SUNDAY)) {
                    if (s != null && !s.equals("null")) {
                        dayString += s + "\n";
                    }
                }
                textSunday.setText(dayString.trim().replace("\n", ", "));
                // The panel is shown only after all fields are set; closeDetail hides it again.
                layoutDetail.setVisibility(View.VISIBLE);
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
        mMap.onResume();
        // Both GPS and network updates arrive at onLocationChanged; they stay registered until
        // onStop removes them.
        mLocMan.requestLocationUpdates(LocationManager.GPS_PROVIDER, POSITION_UPDATE_TIME, POSITION_UPDATE_DISTANCE, this);
        mLocMan.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, POSITION_UPDATE_TIME, POSITION_UPDATE_DISTANCE, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // One removeUpdates call drops both registrations, since both use this listener.
        mLocMan.removeUpdates(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lifecycle forwarding to MapView, as in onResume, onDestroy, onSaveInstanceState and
        // onLowMemory.
        mMap.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMap.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        GarrimexLog.w("Branches Fragment", "The device has low memmory");
        mMap.onLowMemory();
    }

    private void loadBranches(double lat, double lng) {
        GarrimexLog.i(TAG, "LoadBranches has been called");
        // A new parser is made for each request; its result returns to this fragment through
        // onRequestSuccess or onRequestError.
        BranchesParser parser = new BranchesParser(getBaseActivity());
        // Reuses the dialog already on screen, such as the one waiting for a position, by changing
        // its text; otherwise a new one is shown, so at most one dialog is tracked.
        if (mLoadingDialog != null) {
            mLoadingDialog.setMessage(getString(R.string.branches_getting_branches));
        } else {
            mLoadingDialog = LoadingDialogFragment.newInstance(getString(R.string.branches_getting_branches), this, REQUEST_LOADING_DIALOG);
            mLoadingDialog.show(getChildFragmentManager(), "loading_dialog");
        }
        parser.getNearBranches(lat, lng, this);
    }

    private void onBranchesLoaded(ArrayList<NearBranches> branchList) {
        // Merge step: only branches not equal to any held one are appended and get markers, e.g.
        // held A and B with received B and C adds only C; equality comes from NearBranches.equals.
        if (mBranchList != null) {
            ArrayList<NearBranches> newBranches = new ArrayList<>();
            for (NearBranches newBranch : branchList) {
                boolean isContained = false;
                for (NearBranches oldBranch : mBranchList) {
                    if (newBranch.equals(oldBranch)) {
                        isContained = true;
                    }
                }
                if (!isContained) {
                    newBranches.add(newBranch);
                }
            }
            mBranchList.addAll(newBranches);
            if (!newBranches.isEmpty()) {
                addBranchesToMap(newBranches);
            }
        } else {
            // The first result list itself becomes mBranchList, and later merges append to that
            // same list.
            mBranchList = branchList;
            addBranchesToMap(branchList);
        }
        // The dialog is dismissed after every load, even one that brings no new branches.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    private void addBranchesToMap(ArrayList<NearBranches> branchList) {
        for (NearBranches branch : branchList) {
            GarrimexLog.i(TAG, "Added branch at position: " + branch.getLatLng() + ":" + branch.getStreet());
            // setData attaches the branch so the click listener can read it back with getData;
            // every marker gets the same title and drawable icon.
            mMap.getExtendedMap().addMarker(new MarkerOptions().position(branch.getLatLng()).title("SB\u011aRNA").icon(BitmapDescriptorFactory.fromResource(R.drawable.marker))).setData(branch);
        }
    }

    private void showUserPosition(Location location) {
        mMap.getExtendedMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
    }

    @Override
    public void onLocationChanged(Location location) {
        GarrimexLog.i(TAG, "Location has been updated: " + location);
        // Captured before mUserLocation changes, so the first fix is still recognised after the
        // block below assigns it.
        boolean isFirstFix = mUserLocation == null;
        // Accepts the first fix, or any fix no more than the threshold less accurate than the
        // current one.
        if (mUserLocation == null || location.getAccuracy() <= mUserLocation.getAccuracy() + POSITION_ACCURACY_THRESHOLD) {
            if (mLastUpdatePosition != null) {
                GarrimexLog.i(TAG, "Better location aquired. Distance from last update: " + mLastUpdatePosition.distanceTo(location));
            }
            // Reloads only after moving at least the reload distance from the last reload point,
            // e.g. 30 m away gives no request while 60 m requests and becomes the new point.
            if (mLastUpdatePosition == null || mLastUpdatePosition.distanceTo(location) >= BRANCH_UPDATE_DISTANCE) {
                mLastUpdatePosition = location;
                loadBranches(location.getLatitude(), location.getLongitude());
            }
            mUserLocation = location;
        }
        // On the first fix the camera also centres on it and onLocationAcquired requests branches
        // for it.
        if (isFirstFix) {
            showUserPosition(location);
            onLocationAcquired(location);
        }
        // The latest location replaces mUserLocation even when it failed the accuracy test, so the
        // next fix is compared with this one.
        mUserLocation = location;
    }

    /**
     * Hides a visible detail panel and returns true; false means nothing was hidden, so the caller
     * can handle the event itself.
     */
    public boolean closeDetail() {
        if (layoutDetail.getVisibility() == View.VISIBLE) {
            layoutDetail.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void onProviderDisabled(String provider) {
        // The provider and status callbacks only log; losing a provider changes nothing on screen.
        GarrimexLog.i(TAG, "Provider disabled:" + provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
        GarrimexLog.i(TAG, "Provider enabled:" + provider);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        GarrimexLog.i(TAG, "Status changed");
    }

    @Override
    public void onRequestSuccess(ArrayList<NearBranches> branches) {
        // A null result dismisses any loading dialog and shows an alert with fixed title and
        // message text and one button that closes it.
        if (branches != null) {
            onBranchesLoaded(branches);
        } else {
            GarrimexLog.e("BranchesFragement", "Loaded null DATA!!!");
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Chyba");  // TODO hardcoded string, translate
            builder.setMessage("P\u0159i na\u010d\u00edt\u00e1n\u00ed pobo\u010dek do\u0161lo k neo\u010dek\u00e1van\u00e9 chyb\u011b. Zkuste to pros\u00edm pozd\u011bji");
            builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    public void onRequestError(String msg) {

    }
}
