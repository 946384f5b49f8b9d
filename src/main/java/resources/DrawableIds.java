package resources;

public abstract class DrawableIds {

  /**
   * Public and not final, so any code can reassign this id.
   */
  public static int drawableId = 0x7f080225;

}
