/*
 * A palette of 28 color values held in static final fields, each read through exactly one getter.
 * Getter names do not always match field names, so check which field a getter returns before
 * swapping or renaming colors. The values are plain longs, so comparing two colors is a numeric
 * equality check.
 */
package app.theme3;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Each color is computed once, when the class loads, through ColorKt.Color. The getters only
 * return the stored longs and do no work per call.
 */
public abstract class AppColors {
	/**
	 * ColorKt.Color returns a Compose Color, which Java sees as its underlying long; this field is
	 * read by getColorA, not by getPrimaryColor.
	 */
	private static final long primaryColor = ColorKt.Color(4294419968L);
	private static final long secondaryColor = ColorKt.Color(4294625792L);

	/**
	 * Read by getPrimaryColor; no getter is named after surfaceColor.
	 */
	private static final long surfaceColor = ColorKt.Color(4285154329L);
	private static final long colorD = ColorKt.Color(4288441344L);
	private static final long colorE = ColorKt.Color(4279868380L);
	private static final long colorF = ColorKt.Color(4280533994L);
	private static final long colorG = ColorKt.Color(4294854779L);
	/**
	 * Built from the same literal as colorJ, so getColorH and getColorJ return equal values;
	 * editing one literal leaves the other color unchanged.
	 */
	private static final long colorH = ColorKt.Color(4288927730L);
	private static final long colorI = ColorKt.Color(4294941131L);
	private static final long colorJ = ColorKt.Color(4288927730L);
	private static final long colorK = ColorKt.Color(4286167346L);
	private static final long colorL = ColorKt.Color(4289320262L);
	private static final long colorM = ColorKt.Color(4289614004L);
	private static final long colorN = ColorKt.Color(4287508630L);
	private static final long colorO = ColorKt.Color(4293271852L);
	private static final long colorP = ColorKt.Color(4291954441L);
	private static final long colorQ = ColorKt.Color(4283016008L);
	private static final long colorR = ColorKt.Color(4284003670L);
	private static final long colorS = ColorKt.Color(4280123270L);
	private static final long colorT = ColorKt.Color(4279323734L);
	private static final long colorU = ColorKt.Color(4281644725L);
	private static final long colorV = ColorKt.Color(4283028435L);
	private static final long colorW = ColorKt.Color(4278215078L);
	private static final long colorX = ColorKt.Color(4278205058L);
	private static final long colorY = ColorKt.Color(4278604032L);
	private static final long colorZ = ColorKt.Color(4280647710L);
	/**
	 * colorUpperA and colorUpperB extend the lettered series past colorZ, and their getters follow
	 * the getColorUpper naming.
	 */
	private static final long colorUpperA = ColorKt.Color(4291496748L);
	private static final long colorUpperB = ColorKt.Color(4288284449L);

	/**
	 * Returns the primaryColor field, so callers that want that value must use this getter.
	 */
	public static final long getColorA() {
		return primaryColor;
	}

	public static final long getSecondaryColor() {
		return secondaryColor;
	}

	/**
	 * Returns surfaceColor; renaming this getter or getColorA changes which color existing callers
	 * receive.
	 */
	public static final long getPrimaryColor() {
		return surfaceColor;
	}

	public static final long getColorD() {
		return colorD;
	}

	public static final long getColorE() {
		return colorE;
	}

	public static final long getColorF() {
		return colorF;
	}

	public static final long getColorG() {
		return colorG;
	}

	public static final long getColorH() {
		return colorH;
	}

	public static final long getColorI() {
		return colorI;
	}

	public static final long getColorJ() {
		return colorJ;
	}

	public static final long getColorK() {
		return colorK;
	}

	public static final long getColorL() {
		return colorL;
	}

	public static final long getColorM() {
		return colorM;
	}

	public static final long getColorN() {
		return colorN;
	}

	public static final long getColorO() {
		return colorO;
	}

	public static final long getColorP() {
		return colorP;
	}

	public static final long getColorQ() {
		return colorQ;
	}

	public static final long getColorR() {
		return colorR;
	}

	public static final long getColorS() {
		return colorS;
	}

	public static final long getColorT() {
		return colorT;
	}

	public static final long getColorU() {
		return colorU;
	}

	public static final long getColorV() {
		return colorV;
	}

	public static final long getColorW() {
		return colorW;
	}

	public static final long getColorX() {
		return colorX;
	}

	public static final long getColorY() {
		return colorY;
	}

	public static final long getColorZ() {
		return colorZ;
	}

	public static final long getColorUpperA() {
		return colorUpperA;
	}

	public static final long getColorUpperB() {
		return colorUpperB;
	}
}
