/*
 * Holds drawable resource ids as mutable static ints: the first nine as literal values, the rest
 * read from R.drawable.
 */
package app.resourceids;

public abstract class DrawableIds {
  public static int drawableRes1 = 2131231167;

  public static int drawableRes2 = 2131231171;

  public static int drawableRes3 = 2131231172;

  public static int drawableRes4 = 2131231173;

  public static int drawableRes5 = 2131231213;

  public static int drawableRes6 = 2131231214;

  public static int drawableRes7 = 2131231220;

  public static int drawableRes8 = 2131231221;

  public static int drawableRes9 = 2131231440;

  /**
   * From here on, values are copied from R.drawable when the class initializes instead of being
   * written as fixed literals.
   */
  public static int iconStateOn = cz.garrimex.loterie.R.drawable.icon_state_on;

  public static int iconStateOff = cz.garrimex.loterie.R.drawable.icon_state_off;

  public static int avatarMale = cz.garrimex.loterie.R.drawable.chat_avatar_male;

  public static int avatarFemale = cz.garrimex.loterie.R.drawable.chat_avatar_female;

  public static int avatarAgent = cz.garrimex.loterie.R.drawable.chat_avatar_agent;

  public static int messageTail = cz.garrimex.loterie.R.drawable.chat_message_tail;
}
