/*
 * Holds public static int fields: eleven fixed literals, then values taken from R.drawable. None
 * are final, so any reassignment is seen by every later reader.
 */
package app.res2;

public abstract class DrawableIds {
  /**
   * drawableRef1 to drawableRef11 are plain ascending literals with no link to R, so they keep
   * these values whatever R holds.
   */
  public static int drawableRef1 = 2131231217;

  public static int drawableRef2 = 2131231218;

  public static int drawableRef3 = 2131231219;

  public static int drawableRef4 = 2131231226;

  public static int drawableRef5 = 2131231228;

  public static int drawableRef6 = 2131231232;

  public static int drawableRef7 = 2131231360;

  public static int drawableRef8 = 2131231361;

  public static int drawableRef9 = 2131231441;

  public static int drawableRef10 = 2131231444;

  public static int drawableRef11 = 2131231488;

  public static int icArrow = cz.garrimex.loterie.R.drawable.ic_arrow;

  public static int SHROT_DOWN = cz.garrimex.loterie.R.drawable.ic_chevron_down;
  /**
   * bgCube and bgCubeSelected read two separate drawables, a plain one and a selected one.
   */
  public static int bgCube = cz.garrimex.loterie.R.drawable.bg_vnn_cube;
  public static int bgCubeSelected = cz.garrimex.loterie.R.drawable.bg_vnn_cube_selected;
  /** The golden wheel dialog's close button (app.zallalio.ObveNorDialog). */
  public static int closeIcon = cz.garrimex.loterie.R.drawable.ic_close;
  /** The due-diligence sheet's header picture. */
  public static int headerImage = cz.garrimex.loterie.R.drawable.dormelio_header;
}
