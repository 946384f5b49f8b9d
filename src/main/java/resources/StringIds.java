/*
 * Holds integer ids in public, mutable static fields: eleven numbered literal values, ten named
 * aliases copied from the first ten, and further ids read from R.string entries.
 */
package resources;

public abstract class StringIds {

  /**
   * The aliases below copy these values once, when the class initialises, so later reassigning a
   * numbered field leaves its alias unchanged.
   */
  public static int stringResource1 = 0x7f1400b6;
  public static int stringResource2 = 0x7f1401da;
  public static int stringResource3 = 0x7f1401db;
  public static int stringResource4 = 0x7f1401e2;
  public static int stringResource5 = 0x7f1401e3;
  public static int stringResource6 = 0x7f1401e4;
  public static int stringResource7 = 0x7f1401e5;
  public static int stringResource8 = 0x7f1401e6;
  public static int stringResource9 = 0x7f1401e7;
  public static int stringResource10 = 0x7f1401eb;
  public static int stringResource11 = 0x7f1404a2;

  /** The biometric prompt texts that App installs, read under these names. */
  public static int cancel = stringResource1;
  /**
   * Aliases follow the numbering in order, from important taking stringResource2 through
   * verificationFailed taking stringResource10.
   */
  public static int important = stringResource2;
  public static int reSettings = stringResource3;
  public static int bioMetricNotReady = stringResource4;
  public static int useBioVerification = stringResource5;
  public static int useBiometrics = stringResource6;
  public static int verificationUnsuccessful = stringResource7;
  public static int verificationRecognized = stringResource8;
  public static int verificationAuth = stringResource9;
  public static int verificationFailed = stringResource10;

  /** The biometric dialogs' default texts (BiometricConfig.TextConfig.createDefault). */
  public static int title = R.string.biometric_title;
  /**
   * Each of these fields copies its R.string value at class initialisation, and reassigning the
   * field later does not touch R.
   */
  public static int subtitle = R.string.biometric_subtitle;
  public static int description = R.string.biometric_description;
  public static int negative_button_text = R.string.biometric_negative_button_text;
  public static int cancel_button_text = R.string.biometric_cancel_button_text;
  public static int confirm_button_text = R.string.biometric_confirm_button_text;
  public static int invalid_sensor_data = R.string.biometric_invalid_sensor_data;
  public static int help_text = R.string.biometric_help_text;
  public static int hint_text = R.string.biometric_hint_text;
  public static int authentication_succeeded = R.string.biometric_authentication_succeeded;

  /** The toast when the downloaded update cannot be opened for installing. */
  public static int installError = R.string.update_install_error;

}
