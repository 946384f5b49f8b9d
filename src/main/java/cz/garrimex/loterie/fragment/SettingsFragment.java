/*
 * Builds the settings screen: onCreateView inflates the layout, binds its views with ButterKnife,
 * adds one on/off switcher for notifications and one for sound, and sets the generator-sound radio
 * group from stored preferences. It also wires each text row to a dialog, the tutorial activity or
 * a browser link. Switcher taps flow through setupSwitcher's listeners into onNotificationSwitch
 * or onMelodySwitch. The sound path saves the preference at once, while the notification path asks
 * PushHelper to register or unregister with this fragment as listener, and onError rebuilds the
 * notification switcher from NotificationPreferences and shows a toast.
 */
package cz.garrimex.loterie.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.TutorialActivity;
import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.fragment.dialog.NotificationDialogFragment;
import cz.garrimex.loterie.listener.OnPushRequestListener;
import cz.garrimex.loterie.preferences.NotificationPreferences;
import cz.garrimex.loterie.preferences.NotificationSettings;
import cz.garrimex.loterie.preferences.SettingPreferences;
import cz.garrimex.loterie.push.PushHelper;
import cz.garrimex.loterie.push.response.PushResponse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SettingsFragment extends BaseFragment implements OnPushRequestListener {

    /**
     * Used both as the tag of the notification dialog and as the screen name pushed on each
     * resume.
     */
    public static String TAG = SettingsFragment.class.getSimpleName();
    /**
     * These flags start false and change only in onMelodySwitch and, for notifications, in
     * onNotificationSwitch and onError; they are not loaded from preferences when the view is
     * built.
     */
    private boolean mIsSound;
    private boolean mIsNotification;
    //sound
    @InjectView(R.id.setting_sound_switcher_container)
    LinearLayout mSoundSwitcherContainer;
    //notification
    @InjectView(R.id.setting_notification_switcher_container)
    LinearLayout mNotificationSwitcherContainer;
    @InjectView(R.id.setting_select_notification)
    TextView mSelectNotification;
    @InjectView(R.id.setting_about)
    TextView mAbout;
    @InjectView(R.id.set_sound_jingle)
    RadioButton mSoundJingle;
    @InjectView(R.id.set_sound_coins)
    RadioButton mSoundCoins;
    @InjectView(R.id.set_generator_sound_view)
    LinearLayout mGeneratorSoundView;
    @InjectView(R.id.set_radio_grp_sound_generator)
    RadioGroup mRadioGrpSoundGenerator;
    @InjectView(R.id.setting_facebook)
    TextView mFacebook;
    @InjectView(R.id.setting_website_garrimex)
    TextView mWebsiteGarrimex;
    @InjectView(R.id.setting_website_developer)
    TextView mWebsiteDeveloper;
    @InjectView(R.id.setting_responsible_playing)
    TextView mSettingResponsiblePlaying;
    @InjectView(R.id.setting_privacy_policy)
    TextView mSettingPrivacyPolicy;
    @InjectView(R.id.setting_help)
    TextView mSettingHelp;

    /**
     * Takes no arguments; everything the screen shows is read from preferences in onCreateView.
     */
    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings, null);
        // Must run before setupSwitcher and initRadioButtons, which use the injected containers
        // and radio buttons.
        ButterKnife.inject(this, v);
        // Each call reads the stored flag to choose which half of the switcher starts selected.
        setupSwitcher(inflater, SwitcherType.NOTIFICATION, NotificationPreferences.isNotificationEnabled(getActivity()));
        setupSwitcher(inflater, SwitcherType.MELODY, SettingPreferences.isSoundEnabled(getActivity()));
        initRadioButtons();
        // Same visibility rule as onMelodySwitch: the generator sound choices are shown only while
        // sound is enabled.
        if (SettingPreferences.isSoundEnabled(getActivity())) {
            mGeneratorSoundView.setVisibility(View.VISIBLE);
        } else {
            mGeneratorSoundView.setVisibility(View.GONE);
        }
        mSelectNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationDialogFragment dialog = new NotificationDialogFragment();
                // Makes this fragment the dialog's target with request code 0, so the dialog can
                // reach it through getTargetFragment.
                dialog.setTargetFragment(SettingsFragment.this, 0);
                dialog.show(getActivity().getSupportFragmentManager(), TAG);
            }
        });
        mFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This row and the other web rows open a fixed address with ACTION_VIEW, leaving
                // the choice of app to the system; the help row instead starts TutorialActivity
                // inside the app.
                Intent webIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri
                        .parse("https://www.facebook.com/example-lottery/"));
                startActivity(webIntent);
            }
        });
        mWebsiteGarrimex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent webIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri
                        .parse("http://www.lottery.example/"));
                startActivity(webIntent);
            }
        });
        mSettingHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent helpIntent = new Intent(getActivity(), TutorialActivity.class);
                startActivity(helpIntent);
            }
        });
        mSettingResponsiblePlaying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent webIntent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://m.lottery.example/zodpovedne-hrani/o-zodpovednem-hrani"));
                startActivity(webIntent);
            }
        });
        mSettingPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent webIntent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://m.lottery.example/ochrana-osobnich-udaju"));
                startActivity(webIntent);
            }
        });
        mWebsiteDeveloper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent webIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri
                        .parse("http://www.developer.example/"));
                startActivity(webIntent);
            }
        });
        // Runs on every view creation, after both switchers are built, and passes the current
        // stored notification flag back to NotificationPreferences.setNotificationSettings.
        NotificationSettings.initNotificationSettings();
        NotificationPreferences.setNotificationSettings(getActivity(), NotificationPreferences.isNotificationEnabled(getActivity()));
        // The select-notification row starts hidden when notifications are off;
        // onNotificationSwitch and onError show or hide it later.
        if (!NotificationPreferences.isNotificationEnabled(getActivity())) {
            mSelectNotification.setVisibility(View.GONE);
        }
        // Shows the app's version name in the about row. A failed lookup is only printed, leaving
        // that row with the layout's own text.
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            mAbout.setText(pInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, not only the first, so returning to this screen pushes its name
        // again.
        pushScreenToDataLayer(TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A stored generator sound of 0 checks the jingle button, and any other value checks coins.
     * The listener is attached only after that first check, so restoring the saved choice writes
     * nothing back.
     */
    private void initRadioButtons() {
        if (SettingPreferences.getGeneratorSound(getBaseActivity()) == 0) {
            mSoundJingle.setChecked(true);
        } else {
            mSoundCoins.setChecked(true);
        }
        mRadioGrpSoundGenerator.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the buttons' checked state rather than checkedId: jingle saves 0, coins
                // saves 1, and if neither is checked nothing is saved.
                if (mSoundJingle.isChecked()) {
                    SettingPreferences.setGeneratorSound(getActivity(), 0);
                } else if (mSoundCoins.isChecked()) {
                    SettingPreferences.setGeneratorSound(getActivity(), 1);
                }
            }
        });
    }

    /**
     * Records the new state in mIsNotification before the push request and does not write
     * NotificationPreferences itself; the outcome comes back through onSuccess or onError.
     */
    private void onNotificationSwitch(boolean on) {
        setNotification(on);
        if (on) {
            PushHelper.getInstance().registerPush(this);
        } else {
            PushHelper.getInstance().unregisterPush(this);
        }
        // Visibility follows the requested state straight away, before the request has finished.
        mSelectNotification.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccess(PushResponse response) {

    }

    @Override
    public void onError() {
        // The push result may arrive after the fragment has left its activity, when getActivity
        // and the views could not be used, so nothing is done in that case.
        if (isAdded()) {
            // Rebuilds the switcher from the stored flag, undoing the tap that started the failed
            // request. setupSwitcher clears the container first, so the old switcher is replaced
            // rather than duplicated.
            setupSwitcher(getBaseActivity().getLayoutInflater(), SwitcherType.NOTIFICATION, NotificationPreferences.isNotificationEnabled(getActivity()));
            setNotification(NotificationPreferences.isNotificationEnabled(getActivity()));
            mSelectNotification.setVisibility(isNotification() ? View.VISIBLE : View.GONE);
            Toast.makeText(getActivity(), R.string.push_unsuccesfull, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the notification path, the sound flag is saved to SettingPreferences immediately,
     * with no request and no error path.
     */
    private void onMelodySwitch(boolean on) {
        SettingPreferences.setSoundEnabled(getActivity(), on);
        setSound(on);
        if (on) {
            mGeneratorSoundView.setVisibility(View.VISIBLE);
        } else {
            mGeneratorSoundView.setVisibility(View.GONE);
        }
    }

    private int convertTimeToInt(String time) {
        Pattern pattern = Pattern.compile("v.(.*?):00", Pattern.DOTALL);
        Matcher matcher = pattern.matcher(time);
        return Integer.parseInt(matcher.find() ? matcher.group(1) : time);
    }

    /**
     * Inflates a new switcher on each call, so calling it again resets the shown state. Either
     * button toggles rather than sets: with initValue true, on is selected, and a tap on on
     * selects off and calls onNotificationSwitch(false) or onMelodySwitch(false), just as a tap on
     * off would.
     */
    private void setupSwitcher(LayoutInflater inflater, final SwitcherType type, boolean initValue) {
        View v = inflater.inflate(R.layout.switcher, null);
        final Button off = (Button) ButterKnife.findById(v, R.id.switch_off);
        final Button on = (Button) ButterKnife.findById(v, R.id.switch_on);
        // Exactly one of the two buttons is selected at any time; the click handlers below keep
        // that true by always setting both.
        on.setSelected(initValue);
        off.setSelected(!initValue);
        on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (off.isSelected()) {
                    on.setSelected(true);
                    off.setSelected(false);
                    if (type == SwitcherType.NOTIFICATION) {
                        onNotificationSwitch(true);
                    } else {
                        onMelodySwitch(true);
                    }
                } else {
                    on.setSelected(false);
                    off.setSelected(true);
                    if (type == SwitcherType.NOTIFICATION) {
                        onNotificationSwitch(false);
                    } else {
                        onMelodySwitch(false);
                    }
                }
            }
        });
        off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (on.isSelected()) {
                    on.setSelected(false);
                    off.setSelected(true);
                    if (type == SwitcherType.NOTIFICATION) {
                        onNotificationSwitch(false);
                    } else {
                        onMelodySwitch(false);
                    }
                } else {
                    on.setSelected(true);
                    off.setSelected(false);
                    if (type == SwitcherType.NOTIFICATION) {
                        onNotificationSwitch(true);
                    } else {
                        onMelodySwitch(true);
                    }
                }
            }
        });

        // Removing the container's views first makes repeated calls, such as the one from onError,
        // leave a single switcher. Any type other than NOTIFICATION goes to the sound container.
        if (type == SwitcherType.NOTIFICATION) {
            mNotificationSwitcherContainer.removeAllViews();
            mNotificationSwitcherContainer.addView(v);
        } else {
            mSoundSwitcherContainer.removeAllViews();
            mSoundSwitcherContainer.addView(v);
        }
    }

    public boolean isSound() {
        return mIsSound;
    }

    public void setSound(boolean isSound) {
        this.mIsSound = isSound;
    }

    public boolean isNotification() {
        return mIsNotification;
    }

    public void setNotification(boolean isNotification) {
        this.mIsNotification = isNotification;
    }

    /**
     * Picks both the container a switcher goes into and which handler its taps call.
     */
    public enum SwitcherType {
        NOTIFICATION, MELODY
    }

}
