/*
 * Copies views from an inflated settings layout into the fields of a SettingsFragment, and clears
 * them again. inject looks up each id in source through ButterKnife's Finder, casts the view to
 * the field's type and stores it on target. reset sets the same fields back to null. The two
 * methods must stay in step: every field that inject fills is one that reset clears, so a field
 * added to one belongs in the other.
 */
package cz.garrimex.loterie.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

/**
 * T is bound to SettingsFragment so the package-private fields of the target can be written
 * directly from this class, which sits in the same package.
 */
public class SettingsFragment$$ViewInjector<T extends SettingsFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // One scratch variable is reused for every lookup; each pair of lines below first finds the
    // view, then casts it into its field.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that error. A layout without this id therefore stops binding at this
    // line, and the later fields stay unset.
    view = (View) finder.findRequiredView(source, R.id.setting_sound_switcher_container, "field 'mSoundSwitcherContainer'");
    // castView fails with the same field name if the view at this id is not a LinearLayout; the
    // two radio buttons and the radio group below rely on the same check for their own types.
    target.mSoundSwitcherContainer = (LinearLayout) finder.castView(view, R.id.setting_sound_switcher_container, "field 'mSoundSwitcherContainer'");
    view = (View) finder.findRequiredView(source, R.id.setting_notification_switcher_container, "field 'mNotificationSwitcherContainer'");
    target.mNotificationSwitcherContainer = (LinearLayout) finder.castView(view, R.id.setting_notification_switcher_container, "field 'mNotificationSwitcherContainer'");
    view = (View) finder.findRequiredView(source, R.id.setting_select_notification, "field 'mSelectNotification'");
    target.mSelectNotification = (TextView) finder.castView(view, R.id.setting_select_notification, "field 'mSelectNotification'");
    view = (View) finder.findRequiredView(source, R.id.setting_about, "field 'mAbout'");
    target.mAbout = (TextView) finder.castView(view, R.id.setting_about, "field 'mAbout'");
    view = (View) finder.findRequiredView(source, R.id.set_sound_jingle, "field 'mSoundJingle'");
    target.mSoundJingle = (RadioButton) finder.castView(view, R.id.set_sound_jingle, "field 'mSoundJingle'");
    view = (View) finder.findRequiredView(source, R.id.set_sound_coins, "field 'mSoundCoins'");
    target.mSoundCoins = (RadioButton) finder.castView(view, R.id.set_sound_coins, "field 'mSoundCoins'");
    view = (View) finder.findRequiredView(source, R.id.set_generator_sound_view, "field 'mGeneratorSoundView'");
    target.mGeneratorSoundView = (LinearLayout) finder.castView(view, R.id.set_generator_sound_view, "field 'mGeneratorSoundView'");
    view = (View) finder.findRequiredView(source, R.id.set_radio_grp_sound_generator, "field 'mRadioGrpSoundGenerator'");
    target.mRadioGrpSoundGenerator = (RadioGroup) finder.castView(view, R.id.set_radio_grp_sound_generator, "field 'mRadioGrpSoundGenerator'");
    view = (View) finder.findRequiredView(source, R.id.setting_facebook, "field 'mFacebook'");
    target.mFacebook = (TextView) finder.castView(view, R.id.setting_facebook, "field 'mFacebook'");
    view = (View) finder.findRequiredView(source, R.id.setting_website_garrimex, "field 'mWebsiteGarrimex'");
    target.mWebsiteGarrimex = (TextView) finder.castView(view, R.id.setting_website_garrimex, "field 'mWebsiteGarrimex'");
    view = (View) finder.findRequiredView(source, R.id.setting_website_developer, "field 'mWebsiteDeveloper'");
    target.mWebsiteDeveloper = (TextView) finder.castView(view, R.id.setting_website_developer, "field 'mWebsiteDeveloper'");
    view = (View) finder.findRequiredView(source, R.id.setting_responsible_playing, "field 'mSettingResponsiblePlaying'");
    target.mSettingResponsiblePlaying = (TextView) finder.castView(view, R.id.setting_responsible_playing, "field 'mSettingResponsiblePlaying'");
    view = (View) finder.findRequiredView(source, R.id.setting_privacy_policy, "field 'mSettingPrivacyPolicy'");
    target.mSettingPrivacyPolicy = (TextView) finder.castView(view, R.id.setting_privacy_policy, "field 'mSettingPrivacyPolicy'");
    view = (View) finder.findRequiredView(source, R.id.setting_help, "field 'mSettingHelp'");
    target.mSettingHelp = (TextView) finder.castView(view, R.id.setting_help, "field 'mSettingHelp'");
  }

  /**
   * Nulls the fourteen fields set by inject, in the same order, so the target keeps no references
   * to views from a layout it no longer shows.
   */
  @Override
  public void reset(T target) {
    target.mSoundSwitcherContainer = null;
    target.mNotificationSwitcherContainer = null;
    target.mSelectNotification = null;
    target.mAbout = null;
    target.mSoundJingle = null;
    target.mSoundCoins = null;
    target.mGeneratorSoundView = null;
    target.mRadioGrpSoundGenerator = null;
    target.mFacebook = null;
    target.mWebsiteGarrimex = null;
    target.mWebsiteDeveloper = null;
    target.mSettingResponsiblePlaying = null;
    target.mSettingPrivacyPolicy = null;
    target.mSettingHelp = null;
  }
}
