package resources;

public abstract class DrawableIds {

  /**
   * Public and not final, so any code can reassign this id.
   */
  public static int drawableId = 0x7f080225;

  /** The biometric dialogs' default icon (BiometricConfig.IconConfig.createDefault). */
  public static int biometric_fingerprint_24dp = R.drawable.ic_biometric_fingerprint;

}
