/*
 * Shows a settings dialog where the user picks which lottery games send push notifications,
 * whether each game notifies after the draw or at a chosen hour before it, and what that hour is.
 * onCreateView inflates the layout, fills every checkbox from NotificationPreferences and attaches
 * listeners. Checkbox changes are written to NotificationPreferences at once. The hours are held
 * in five int fields and written only when Save calls saveTimes. Save then asks PushHelper to
 * register push with this fragment as the OnPushRequestListener, so onSuccess closes the dialog
 * and onError shows a toast. For Sportka, the before and extra options are kept mutually exclusive
 * and share one hour row.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp.Game;
import cz.garrimex.loterie.base.BaseDialogFragment;
import cz.garrimex.loterie.listener.OnPushRequestListener;
import cz.garrimex.loterie.preferences.NotificationPreferences;
import cz.garrimex.loterie.push.PushHelper;
import cz.garrimex.loterie.push.response.PushResponse;

/**
 * Push notification settings.
 * 
 */

public class NotificationDialogFragment extends BaseDialogFragment implements OnPushRequestListener {

	/**
	 * Simple class name, available to callers as a tag string for this dialog.
	 */
	public static final String TAG = NotificationDialogFragment.class.getSimpleName();
	
	/**
	 * Container of all per-game settings. It is shown or hidden once in onCreateView from the
	 * global notification flag, and nothing in this class changes it afterwards.
	 */
	private View mNotificationSettings;
	private Button mSaveButton;
	
	/**
	 * Per-game master switches plus the info switch. Each game switch stores its enabled flag
	 * immediately and toggles the matching options row held in the *NotificationView fields.
	 */
	private CheckBox mCheckEurojackpot;
	private CheckBox mCheckSportka;
	private CheckBox mCheckStastnych;
	private CheckBox mCheckEuro;
	private CheckBox mCheckInfo;
	private CheckBox mCheckGarrimexMobil;
	
	/**
	 * Per-game "after the draw" switches. A click only stores the new flag; no other view changes.
	 */
	private CheckBox mEurojackpotAfterCheck;
	private CheckBox mSportkaAfterCheck;
	private CheckBox mStastnychAfterCheck;
	private CheckBox mEuroAfterCheck;
	private CheckBox mGarrimexMobilAfterCheck;
	
	/**
	 * Per-game "before the draw" switches. Each one shows or hides its game's hour row. The
	 * Sportka switch is paired with mSportkaExtraCheck so that at most one of the two ends up
	 * checked.
	 */
	private CheckBox mEurojackpotBeforeCheck;
	private CheckBox mSportkaBeforeCheck;
	private CheckBox mStastnychBeforeCheck;
	private CheckBox mEuroBeforeCheck;
	private CheckBox mGarrimexMobilBeforeCheck;
	/**
	 * Sportka-only extra option. It shares mSportkaTimeView and mSportkaTime with
	 * mSportkaBeforeCheck, so both options use the same hour.
	 */
	private CheckBox mSportkaExtraCheck;
	
	/**
	 * Rows holding a game's after and before options. Each is visible only while that game's
	 * master switch is on.
	 */
	private View mEurojackpotNotificationView;
	private View mSportkaNotificationView;
	private View mStastnychNotificationView;
	private View mEuroNotificationView;
	private View mGarrimexMobilNotificationView;
	
	/**
	 * Hour picker rows. Each is visible while the game's before option is on; for Sportka, the
	 * extra option also keeps it visible.
	 */
	private View mEurojackpotTimeView;
	private View mSportkaTimeView;
	private View mStastnychTimeView;
	private View mEuroTimeView;
	private View mGarrimexMobilTimeView;
	
	/**
	 * Minus and plus buttons step the hour by one. A button is made invisible when the hour equals
	 * its bound.
	 */
	private ImageView mEurojackpotTimeMinus;
	private ImageView mEurojackpotTimePlus;
	private ImageView mSportkaTimeMinus;
	private ImageView mSportkaTimePlus;
	private ImageView mStastnychTimeMinus;
	private ImageView mStastnychTimePlus;
	private ImageView mEuroTimeMinus;
	private ImageView mEuroTimePlus;
	private ImageView mGarrimexMobilTimeMinus;
	private ImageView mGarrimexMobilTimePlus;
	
	/**
	 * Display the current hour as formatted by convertTimeToString.
	 */
	private TextView mEurojackpotTimeText;
	private TextView mSportkaTimeText;
	private TextView mStastnychTimeText;
	private TextView mEuroTimeText;
	private TextView mGarrimexMobilTimeText;
	
	/**
	 * Working copy of each game's hour, loaded in the matching set*TimeControl method. Changes to
	 * these fields reach NotificationPreferences only when saveTimes runs, so closing the dialog
	 * without Save leaves the stored hours as they were.
	 */
	private int mEurojackpotTime;
	private int mSportkaTime;
	private int mStastnychTime;
	private int mEuroTime;
	private int mGarrimexMobilTime;
	
	/**
	 * Inclusive hour range for most games: minus stops at 1, plus stops at 18.
	 */
	private final int NOTIFICATION_MIN_TIME = 1;
	private final int NOTIFICATION_MAX_TIME = 18;
	/**
	 * Stastnych 10 allows one more hour, so its plus button stops at 19 instead of 18.
	 */
	private final int NOTIFICATION_MAX_TIME_STASTNYCH_10 = NOTIFICATION_MAX_TIME + 1;
	/**
	 * Upper bound of 16 for the GarrimexMobil plus button.
	 */
	private final int NOTIFICATION_MAX_TIME_SMOBIL = 18 - 2;
	
	/**
	 * @return Instance of NotificationDialogFragment
	 */
	public static NotificationDialogFragment newInstance() {
		// Takes no arguments, because all initial state is read from NotificationPreferences in
		// onCreateView.
		NotificationDialogFragment dialog = new NotificationDialogFragment();
		return dialog;
	}
	
	/**
	 * Builds the dialog in one pass: global visibility, game switches, after options, before and
	 * extra options, then the five hour pickers. Each checkbox gets its initial state before its
	 * listener is attached, so loading the state writes nothing back to the preferences.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Removes the dialog's title bar. A window feature has to be requested before content is
		// added to the window, so this comes first.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Inflated with no parent, so the dialog attaches the view itself once onCreateView
		// returns it.
		View v = inflater.inflate(R.layout.dialog_settings, null);
		
		mNotificationSettings = v.findViewById(R.id.set_notification_view);
		// The global flag only decides whether the per-game section appears; this dialog offers no
		// control for changing it.
		if(NotificationPreferences.isNotificationEnabled(getActivity())) {
			mNotificationSettings.setVisibility(View.VISIBLE);
		} else {
			mNotificationSettings.setVisibility(View.GONE);
		}
		
		mSaveButton = (Button) v.findViewById(R.id.set_button_save);
		mSaveButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Hours are stored first, so they are already in the preferences when registration
				// starts. The result of the request comes back through onSuccess or onError on
				// this fragment.
				saveTimes();
				PushHelper.getInstance().registerPush(NotificationDialogFragment.this);
			}
		});
		
		mCheckInfo = (CheckBox) v.findViewById(R.id.set_notification_info);
		mCheckEurojackpot = (CheckBox) v.findViewById(R.id.set_notification_eurojackpot);
		mCheckSportka = (CheckBox) v.findViewById(R.id.set_notification_sportka);
		mCheckStastnych = (CheckBox) v.findViewById(R.id.set_notification_stastnych);
		mCheckEuro = (CheckBox) v.findViewById(R.id.set_notification_euro);
		mCheckGarrimexMobil = (CheckBox) v.findViewById(R.id.set_notification_sazkamobil);
		
		mEurojackpotAfterCheck = (CheckBox) v.findViewById(R.id.set_notification_after_eurojackpot_lottery);
		mSportkaAfterCheck = (CheckBox) v.findViewById(R.id.set_notification_after_sportka_lottery);
		mStastnychAfterCheck = (CheckBox) v.findViewById(R.id.set_notification_after_stastnych_lottery);
		mEuroAfterCheck = (CheckBox) v.findViewById(R.id.set_notification_after_euro_lottery);
		mGarrimexMobilAfterCheck = (CheckBox) v.findViewById(R.id.set_notification_after_sazkamobil_lottery);
		
		mEurojackpotBeforeCheck = (CheckBox) v.findViewById(R.id.set_notification_before_eurojackpot_lottery);
		mSportkaBeforeCheck = (CheckBox) v.findViewById(R.id.set_notification_before_sportka_lottery);
		mStastnychBeforeCheck = (CheckBox) v.findViewById(R.id.set_notification_before_stastnych_lottery);
		mEuroBeforeCheck = (CheckBox) v.findViewById(R.id.set_notification_before_euro_lottery);
		mGarrimexMobilBeforeCheck = (CheckBox) v.findViewById(R.id.set_notification_before_sazkamobil_lottery);
		mSportkaExtraCheck = (CheckBox) v.findViewById(R.id.set_notification_before_sportka_extra_lottery);
		
		// The stored game flag sets both this switch and, further down, the visibility of the same
		// game's options row, so the two agree when the dialog opens.
		mCheckEurojackpot.setChecked(NotificationPreferences.isNotificationForGameEnabled(Game.EUROJACKPOT, getActivity()));
		mCheckSportka.setChecked(NotificationPreferences.isNotificationForGameEnabled(Game.SPORTKA, getActivity()));
		mCheckStastnych.setChecked(NotificationPreferences.isNotificationForGameEnabled(Game.STASTNYCH10, getActivity()));
		mCheckEuro.setChecked(NotificationPreferences.isNotificationForGameEnabled(Game.EUROMILIONY, getActivity()));
		mCheckGarrimexMobil.setChecked(NotificationPreferences.isNotificationForGameEnabled(Game.SAZKAMOBIL, getActivity()));
		
		mEurojackpotNotificationView = v.findViewById(R.id.set_notification_kind_eurojackpot_view);
		mSportkaNotificationView = v.findViewById(R.id.set_notification_kind_sportka_view);
		mStastnychNotificationView = v.findViewById(R.id.set_notification_kind_stastnych_view);
		mEuroNotificationView = v.findViewById(R.id.set_notification_kind_euro_view);
		mGarrimexMobilNotificationView = v.findViewById(R.id.set_notification_kind_sazkamobil_view);
		
		setViewVisibility(mEurojackpotNotificationView, NotificationPreferences.isNotificationForGameEnabled(Game.EUROJACKPOT, getActivity()));
		setViewVisibility(mSportkaNotificationView, NotificationPreferences.isNotificationForGameEnabled(Game.SPORTKA, getActivity()));
		setViewVisibility(mStastnychNotificationView, NotificationPreferences.isNotificationForGameEnabled(Game.STASTNYCH10, getActivity()));
		setViewVisibility(mEuroNotificationView, NotificationPreferences.isNotificationForGameEnabled(Game.EUROMILIONY, getActivity()));
		setViewVisibility(mGarrimexMobilNotificationView, NotificationPreferences.isNotificationForGameEnabled(Game.SAZKAMOBIL, getActivity()));
		
		mCheckInfo.setChecked(NotificationPreferences.isInfoNotificationEnabled(getActivity()));
		// A checked-change listener attached after setChecked, so the initial load does not
		// trigger a write. Every later toggle is stored immediately.
		mCheckInfo.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				NotificationPreferences.setInfoNotificationEnabled(getActivity(), isChecked);
			}
		});
		
		// Stores the flag first, then shows or hides the game's options row to match. The four
		// blocks below repeat this for the other games. Click listeners fire only on user taps,
		// never on setChecked.
		mCheckEurojackpot.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NotificationPreferences.setNotificationForGameEnabled(Game.EUROJACKPOT, getActivity(), mCheckEurojackpot.isChecked());
				if(mCheckEurojackpot.isChecked()) {
					mEurojackpotNotificationView.setVisibility(View.VISIBLE);
				} else {
					mEurojackpotNotificationView.setVisibility(View.GONE);
				}
			}
		});
		
		mCheckSportka.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NotificationPreferences.setNotificationForGameEnabled(Game.SPORTKA, getActivity(), mCheckSportka.isChecked());
				if(mCheckSportka.isChecked()) {
					mSportkaNotificationView.setVisibility(View.VISIBLE);
				} else {
					mSportkaNotificationView.setVisibility(View.GONE);
				}
			}
		});
		
		mCheckStastnych.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NotificationPreferences.setNotificationForGameEnabled(Game.STASTNYCH10, getActivity(), mCheckStastnych.isChecked());
				if(mCheckStastnych.isChecked()) {
					mStastnychNotificationView.setVisibility(View.VISIBLE);
				} else {
					mStastnychNotificationView.setVisibility(View.GONE);
				}
			}
		});
		
		mCheckEuro.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NotificationPreferences.setNotificationForGameEnabled(Game.EUROMILIONY, getActivity(), mCheckEuro.isChecked());
				if(mCheckEuro.isChecked()) {
					mEuroNotificationView.setVisibility(View.VISIBLE);
				} else {
					mEuroNotificationView.setVisibility(View.GONE);
				}
			}
		});
		
		mCheckGarrimexMobil.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NotificationPreferences.setNotificationForGameEnabled(Game.SAZKAMOBIL, getActivity(), mCheckGarrimexMobil.isChecked());
				if(mCheckGarrimexMobil.isChecked()) {
					mGarrimexMobilNotificationView.setVisibility(View.VISIBLE);
				} else {
					mGarrimexMobilNotificationView.setVisibility(View.GONE);
				}
			}
		});
		
		// After-draw flags are loaded here. The listeners below store each tap immediately and
		// change nothing else.
		mEurojackpotAfterCheck.setChecked(NotificationPreferences.isNotificationAfterEnabled(Game.EUROJACKPOT, getActivity()));
		mSportkaAfterCheck.setChecked(NotificationPreferences.isNotificationAfterEnabled(Game.SPORTKA, getActivity()));
		mStastnychAfterCheck.setChecked(NotificationPreferences.isNotificationAfterEnabled(Game.STASTNYCH10, getActivity()));
		mEuroAfterCheck.setChecked(NotificationPreferences.isNotificationAfterEnabled(Game.EUROMILIONY, getActivity()));
		mGarrimexMobilAfterCheck.setChecked(NotificationPreferences.isNotificationAfterEnabled(Game.SAZKAMOBIL, getActivity()));
		
		mEurojackpotAfterCheck.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NotificationPreferences.setNotificationAfterEnabled(Game.EUROJACKPOT, getActivity(), mEurojackpotAfterCheck.isChecked());
			}
		});
		
		mSportkaAfterCheck.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NotificationPreferences.setNotificationAfterEnabled(Game.SPORTKA, getActivity(), mSportkaAfterCheck.isChecked());
			}
		});
		
		mStastnychAfterCheck.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NotificationPreferences.setNotificationAfterEnabled(Game.STASTNYCH10, getActivity(), mStastnychAfterCheck.isChecked());
			}
		});
		
		mEuroAfterCheck.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NotificationPreferences.setNotificationAfterEnabled(Game.EUROMILIONY, getActivity(), mEuroAfterCheck.isChecked());
			}
		});
		
		mGarrimexMobilAfterCheck.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NotificationPreferences.setNotificationAfterEnabled(Game.SAZKAMOBIL, getActivity(), mGarrimexMobilAfterCheck.isChecked());
			}
		});
		
		mEurojackpotBeforeCheck.setChecked(NotificationPreferences.isNotificationBeforeEnabled(Game.EUROJACKPOT, getActivity()));
		mSportkaBeforeCheck.setChecked(NotificationPreferences.isNotificationBeforeEnabled(Game.SPORTKA, getActivity()));
		mStastnychBeforeCheck.setChecked(NotificationPreferences.isNotificationBeforeEnabled(Game.STASTNYCH10, getActivity()));
		mEuroBeforeCheck.setChecked(NotificationPreferences.isNotificationBeforeEnabled(Game.EUROMILIONY, getActivity()));
		mGarrimexMobilBeforeCheck.setChecked(NotificationPreferences.isNotificationBeforeEnabled(Game.SAZKAMOBIL, getActivity()));
		// If the stored extra flag is on, the before box is forced off so the pair starts out
		// exclusive. The Sportka checked-change listeners are attached later, so this changes only
		// the checkbox; the stored before flag keeps its value.
		mSportkaExtraCheck.setChecked(NotificationPreferences.isNotificationExtraEnabled(Game.SPORTKA, getActivity()));
		if (mSportkaExtraCheck.isChecked()) {
			mSportkaBeforeCheck.setChecked(false);
		}
		
		mEurojackpotTimeView = v.findViewById(R.id.set_notification_eurojackpot_time_view);
		mSportkaTimeView = v.findViewById(R.id.set_notification_sportka_time_view);
		mStastnychTimeView = v.findViewById(R.id.set_notification_stastnych_time_view);
		mEuroTimeView = v.findViewById(R.id.set_notification_euro_time_view);
		mGarrimexMobilTimeView = v.findViewById(R.id.set_notification_sazkamobil_time_view);
		
		setViewVisibility(mEurojackpotTimeView, NotificationPreferences.isNotificationBeforeEnabled(Game.EUROJACKPOT, getActivity()));
		// Reads the stored flags, not the checkboxes. The Sportka hour row is visible if either
		// the before flag or the extra flag is stored as on.
		setViewVisibility(mSportkaTimeView, NotificationPreferences.isNotificationBeforeEnabled(Game.SPORTKA, getActivity()) ||
				NotificationPreferences.isNotificationExtraEnabled(Game.SPORTKA, getActivity()));
		setViewVisibility(mStastnychTimeView, NotificationPreferences.isNotificationBeforeEnabled(Game.STASTNYCH10, getActivity()));
		setViewVisibility(mEuroTimeView, NotificationPreferences.isNotificationBeforeEnabled(Game.EUROMILIONY, getActivity()));
		setViewVisibility(mGarrimexMobilTimeView, NotificationPreferences.isNotificationBeforeEnabled(Game.SAZKAMOBIL, getActivity()));
		
		mEurojackpotBeforeCheck.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NotificationPreferences.setNotificationBeforeEnabled(Game.EUROJACKPOT, getActivity(), mEurojackpotBeforeCheck.isChecked());
				if(mEurojackpotBeforeCheck.isChecked()) {
					mEurojackpotTimeView.setVisibility(View.VISIBLE);
				} else {
					mEurojackpotTimeView.setVisibility(View.GONE);
				}
			}
		});
		
		// Sportka uses checked-change listeners rather than click listeners, so changes made in
		// code also fire them, which is what keeps the pair exclusive. Example: with extra on, the
		// user checks before. Before=true is stored and the row is shown, then extra is set false.
		// Extra's listener then stores extra=false and keeps the row visible, because before is
		// checked.
		mSportkaBeforeCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				NotificationPreferences.setNotificationBeforeEnabled(Game.SPORTKA, getActivity(), mSportkaBeforeCheck.isChecked());
				// Equivalent to isChecked || mSportkaExtraCheck.isChecked(): the row hides only
				// when both options are off.
				if(isChecked || ((!isChecked) && mSportkaExtraCheck.isChecked())) {
					mSportkaTimeView.setVisibility(View.VISIBLE);
				} else {
					mSportkaTimeView.setVisibility(View.GONE);
				}
				// Turning extra off fires its listener with false, which does not touch before, so
				// the two listeners cannot keep calling each other.
				if (isChecked) {
					mSportkaExtraCheck.setChecked(false);
				}
			}
		});
		
		// Mirror of the before listener. It stores the extra flag, keeps the shared hour row
		// visible while either option is on, and turns before off when extra is turned on.
		mSportkaExtraCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				NotificationPreferences.setNotificationExtraEnabled(Game.SPORTKA, getActivity(), isChecked);
				if(isChecked || ((!isChecked) && mSportkaBeforeCheck.isChecked())) {
					mSportkaTimeView.setVisibility(View.VISIBLE);
				} else {
					mSportkaTimeView.setVisibility(View.GONE);
				}
				if (isChecked) {
					// Unchecking before fires its listener, which stores before=false and leaves
					// the row visible, because extra is now checked.
					mSportkaBeforeCheck.setChecked(false);
				}
			}
		});
		
		// Same pattern as Eurojackpot: store the before flag, then show or hide this game's hour
		// row.
		mStastnychBeforeCheck.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NotificationPreferences.setNotificationBeforeEnabled(Game.STASTNYCH10, getActivity(), mStastnychBeforeCheck.isChecked());
				if(mStastnychBeforeCheck.isChecked()) {
					mStastnychTimeView.setVisibility(View.VISIBLE);
				} else {
					mStastnychTimeView.setVisibility(View.GONE);
				}
			}
		});
		
		mEuroBeforeCheck.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NotificationPreferences.setNotificationBeforeEnabled(Game.EUROMILIONY, getActivity(), mEuroBeforeCheck.isChecked());
				if(mEuroBeforeCheck.isChecked()) {
					mEuroTimeView.setVisibility(View.VISIBLE);
				} else {
					mEuroTimeView.setVisibility(View.GONE);
				}
			}
		});
		
		mGarrimexMobilBeforeCheck.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NotificationPreferences.setNotificationBeforeEnabled(Game.SAZKAMOBIL, getActivity(), mGarrimexMobilBeforeCheck.isChecked());
				if(mGarrimexMobilBeforeCheck.isChecked()) {
					mGarrimexMobilTimeView.setVisibility(View.VISIBLE);
				} else {
					mGarrimexMobilTimeView.setVisibility(View.GONE);
				}
			}
		});
		
		// Each picker loads the game's stored hour into its int field and attaches the step
		// buttons. saveTimes later writes those fields back.
		setEurojackpotTimeControl(v);
		setSportkaTimeControl(v);
		setStastnychTimeControl(v);
		setEuroTimeControl(v);
		setGarrimexMobilTimeControl(v);
		
		return v;
	}

	/**
	 * Set Eurojackpot notification control.
	 *
	 * @param view Root view of the dialog
	 */
	private void setEurojackpotTimeControl(View view) {
		mEurojackpotTimeMinus = (ImageView) view.findViewById(R.id.set_notification_eurojackpot_time_minus);
		mEurojackpotTimePlus = (ImageView) view.findViewById(R.id.set_notification_eurojackpot_time_plus);
		mEurojackpotTimeText = (TextView) view.findViewById(R.id.set_notification_eurojackpot_time);
		
		// Start value for this picker. Only the buttons change it afterwards.
		mEurojackpotTime = NotificationPreferences.getNotificationTime(Game.EUROJACKPOT, getActivity());
		mEurojackpotTimeText.setText(convertTimeToString(mEurojackpotTime));
		
		// Decrements only while above the minimum, so at 1 a press changes nothing. Both buttons'
		// visibility is then recomputed. For example, going from 2 to 1 hides minus and shows
		// plus.
		mEurojackpotTimeMinus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mEurojackpotTime > NOTIFICATION_MIN_TIME) {
					mEurojackpotTime--;
					mEurojackpotTimeText.setText(convertTimeToString(mEurojackpotTime));
				}
				
				setButtonVisibility(mEurojackpotTimeMinus, mEurojackpotTime, NOTIFICATION_MIN_TIME);
				setButtonVisibility(mEurojackpotTimePlus, mEurojackpotTime, NOTIFICATION_MAX_TIME);
			}
		});
		
		// Increments only while below 18. From 17, one press gives 18 and hides the plus button;
		// from 18, a press changes nothing.
		mEurojackpotTimePlus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mEurojackpotTime < NOTIFICATION_MAX_TIME) {
					mEurojackpotTime++;
					mEurojackpotTimeText.setText(convertTimeToString(mEurojackpotTime));
				} 
				
				setButtonVisibility(mEurojackpotTimeMinus, mEurojackpotTime, NOTIFICATION_MIN_TIME);
				setButtonVisibility(mEurojackpotTimePlus, mEurojackpotTime, NOTIFICATION_MAX_TIME);
			}
		});
	}
	
	/**
	 * Set Sportka notification control.
	 *
	 * @param view Root view of the dialog
	 */
	private void setSportkaTimeControl(View view) {
		mSportkaTimeMinus = (ImageView) view.findViewById(R.id.set_notification_sportka_time_minus);
		mSportkaTimePlus = (ImageView) view.findViewById(R.id.set_notification_sportka_time_plus);
		mSportkaTimeText = (TextView) view.findViewById(R.id.set_notification_sportka_time);
		
		// This single hour serves both the Sportka before option and the extra option.
		mSportkaTime = NotificationPreferences.getNotificationTime(Game.SPORTKA, getActivity());
		mSportkaTimeText.setText(convertTimeToString(mSportkaTime));
		
		// Same step-down as the other games, bounded below by 1.
		mSportkaTimeMinus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mSportkaTime > NOTIFICATION_MIN_TIME) {
					mSportkaTime--;
					mSportkaTimeText.setText(convertTimeToString(mSportkaTime));
				}
				
				setButtonVisibility(mSportkaTimeMinus, mSportkaTime, NOTIFICATION_MIN_TIME);
				setButtonVisibility(mSportkaTimePlus, mSportkaTime, NOTIFICATION_MAX_TIME);
			}
		});
		
		// Same step-up as Eurojackpot, bounded above by 18.
		mSportkaTimePlus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mSportkaTime < NOTIFICATION_MAX_TIME) {
					mSportkaTime++;
					mSportkaTimeText.setText(convertTimeToString(mSportkaTime));
				} 
				
				setButtonVisibility(mSportkaTimeMinus, mSportkaTime, NOTIFICATION_MIN_TIME);
				setButtonVisibility(mSportkaTimePlus, mSportkaTime, NOTIFICATION_MAX_TIME);
			}
		});
	}
	
	/**
	 * Set Stastnych notification control.
	 *
	 * @param view Root view of the dialog
	 */
	private void setStastnychTimeControl(View view) {
		mStastnychTimeMinus = (ImageView) view.findViewById(R.id.set_notification_stastnych_time_minus);
		mStastnychTimePlus = (ImageView) view.findViewById(R.id.set_notification_stastnych_time_plus);
		mStastnychTimeText = (TextView) view.findViewById(R.id.set_notification_stastnych_time);
		
		// Start value for the Stastnych 10 picker, the only game whose upper bound is 19.
		mStastnychTime = NotificationPreferences.getNotificationTime(Game.STASTNYCH10, getActivity());
		mStastnychTimeText.setText(convertTimeToString(mStastnychTime));
		
		// Step-down bounded by 1. Plus visibility is compared against 19, so at 18 the plus button
		// stays visible.
		mStastnychTimeMinus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mStastnychTime > NOTIFICATION_MIN_TIME) {
					mStastnychTime--;
					mStastnychTimeText.setText(convertTimeToString(mStastnychTime));
				}
				
				setButtonVisibility(mStastnychTimeMinus, mStastnychTime, NOTIFICATION_MIN_TIME);
				setButtonVisibility(mStastnychTimePlus, mStastnychTime, NOTIFICATION_MAX_TIME_STASTNYCH_10);
			}
		});
		
		// From 18, one press gives 19, and plus then hides. Further presses change nothing.
		mStastnychTimePlus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mStastnychTime < NOTIFICATION_MAX_TIME_STASTNYCH_10) {
					mStastnychTime++;
					mStastnychTimeText.setText(convertTimeToString(mStastnychTime));
				} 
				
				setButtonVisibility(mStastnychTimeMinus, mStastnychTime, NOTIFICATION_MIN_TIME);
				setButtonVisibility(mStastnychTimePlus, mStastnychTime, NOTIFICATION_MAX_TIME_STASTNYCH_10);
			}
		});
	}
	
	/**
	 * Set Euromilions notification control.
	 *
	 * @param view Root view of the dialog
	 */
	private void setEuroTimeControl(View view) {
		mEuroTimeMinus = (ImageView) view.findViewById(R.id.set_notification_euro_time_minus);
		mEuroTimePlus = (ImageView) view.findViewById(R.id.set_notification_euro_time_plus);
		mEuroTimeText = (TextView) view.findViewById(R.id.set_notification_euro_time);
		
		// Start value for the Euromiliony picker, which uses the common 1 to 18 range.
		mEuroTime = NotificationPreferences.getNotificationTime(Game.EUROMILIONY, getActivity());
		mEuroTimeText.setText(convertTimeToString(mEuroTime));
		
		// Same step-down as the other games: no change at 1, and both buttons are recomputed after
		// every press.
		mEuroTimeMinus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mEuroTime > NOTIFICATION_MIN_TIME) {
					mEuroTime--;
					mEuroTimeText.setText(convertTimeToString(mEuroTime));
				}
				
				setButtonVisibility(mEuroTimeMinus, mEuroTime, NOTIFICATION_MIN_TIME);
				setButtonVisibility(mEuroTimePlus, mEuroTime, NOTIFICATION_MAX_TIME);
			}
		});
		
		// Same step-up as the other games: no change at 18, and both buttons are recomputed after
		// every press.
		mEuroTimePlus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mEuroTime < NOTIFICATION_MAX_TIME) {
					mEuroTime++;
					mEuroTimeText.setText(convertTimeToString(mEuroTime));
				} 
				
				setButtonVisibility(mEuroTimeMinus, mEuroTime, NOTIFICATION_MIN_TIME);
				setButtonVisibility(mEuroTimePlus, mEuroTime, NOTIFICATION_MAX_TIME);
			}
		});
	}
	
	/**
	 * Set GarrimexMobil notification control.
	 *
	 * @param view Root view of the dialog
	 */
	private void setGarrimexMobilTimeControl(View view) {
		mGarrimexMobilTimeMinus = (ImageView) view.findViewById(R.id.set_notification_sazkamobil_time_minus);
		mGarrimexMobilTimePlus = (ImageView) view.findViewById(R.id.set_notification_sazkamobil_time_plus);
		mGarrimexMobilTimeText = (TextView) view.findViewById(R.id.set_notification_sazkamobil_time);
		
		// Start value for the GarrimexMobil picker.
		mGarrimexMobilTime = NotificationPreferences.getNotificationTime(Game.SAZKAMOBIL, getActivity());
		mGarrimexMobilTimeText.setText(convertTimeToString(mGarrimexMobilTime));
		
		// Step-down bounded by 1, as for the other games.
		mGarrimexMobilTimeMinus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mGarrimexMobilTime > NOTIFICATION_MIN_TIME) {
					mGarrimexMobilTime--;
					mGarrimexMobilTimeText.setText(convertTimeToString(mGarrimexMobilTime));
				}
				
				setButtonVisibility(mGarrimexMobilTimeMinus, mGarrimexMobilTime, NOTIFICATION_MIN_TIME);
				setButtonVisibility(mGarrimexMobilTimePlus, mGarrimexMobilTime, NOTIFICATION_MAX_TIME);
			}
		});
		
		mGarrimexMobilTimePlus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The plus button stops at 16 for GarrimexMobil: from 15 one press gives 16, and
				// further presses change nothing.
				if(mGarrimexMobilTime < NOTIFICATION_MAX_TIME_SMOBIL) {
					mGarrimexMobilTime++;
					mGarrimexMobilTimeText.setText(convertTimeToString(mGarrimexMobilTime));
				} 
				
				setButtonVisibility(mGarrimexMobilTimeMinus, mGarrimexMobilTime, NOTIFICATION_MIN_TIME);
				setButtonVisibility(mGarrimexMobilTimePlus, mGarrimexMobilTime, NOTIFICATION_MAX_TIME_SMOBIL);
			}
		});
	}
	
	/**
	 * Formats an hour for display without zero padding. For example, 7 becomes "v 7:00" and 18
	 * becomes "v 18:00".
	 */
	private String convertTimeToString(int time) {
		return "v " + String.valueOf(time) + ":00";
	}
	
	
	/**
	 * Set the visibility of the button according to the selected hour.
	 *
	 * @param button Button
	 * @param time Selected hour
	 * @param rangeTime Max or min time.
	 */
	private void setButtonVisibility(View button, int time, int rangeTime) {
		// Uses exact equality, so the button hides only when the hour sits exactly on the bound.
		// INVISIBLE, rather than GONE, keeps the button's space so the hour text does not shift.
		if(time == rangeTime) {
			button.setVisibility(View.INVISIBLE);
		} else {
			button.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Show or hide certain view according to the boolean value.
	 *
	 * @param view View to show or hide
	 * @param visible Whether the view is shown
	 */
	private void setViewVisibility(View view, boolean visible) {
		// GONE removes the view from the layout entirely, so the dialog shrinks when a row is
		// hidden.
		if(visible) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Save time of notifications.
	 */
	public void saveTimes() {
		// Writes only the five working hours. The on/off flags are not written here, because the
		// checkbox listeners already stored them when tapped.
		NotificationPreferences.setNotificationTime(Game.EUROJACKPOT, getActivity(), mEurojackpotTime);
		NotificationPreferences.setNotificationTime(Game.SPORTKA, getActivity(), mSportkaTime);
		NotificationPreferences.setNotificationTime(Game.STASTNYCH10, getActivity(), mStastnychTime);
		NotificationPreferences.setNotificationTime(Game.EUROMILIONY, getActivity(), mEuroTime);
		NotificationPreferences.setNotificationTime(Game.SAZKAMOBIL, getActivity(), mGarrimexMobilTime);
	}

	@Override
	public void onSuccess(PushResponse response) {
		// isAdded guards against the callback arriving after the fragment has left its activity,
		// when dismiss cannot run and getActivity has no activity to return.
		if(isAdded()) {
			dismiss();
		}
	}

	@Override
	public void onError() {
		// The dialog stays open on failure so the user can press Save again. The hours were
		// already stored by saveTimes before the request started.
		if(isAdded()) {
			Toast.makeText(getActivity(), R.string.push_unsuccesfull, Toast.LENGTH_SHORT).show();
		}
	}
	
}
