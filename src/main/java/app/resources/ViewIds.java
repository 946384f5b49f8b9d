/*
 * Names Android view ids as mutable static ints: literal numbered ids in two letter series, then
 * named fields that each copy the R.id entry of the same name. Because the named fields refer to
 * R.id directly, removing or renaming one of those ids stops this class from compiling. The
 * literal ones, by contrast, keep their numbers whatever ids R assigns.
 */
package app.resources;

public abstract class ViewIds {
    /**
     * This upper-case series has zero-suffixed partners only from A0 to E0; F to Z have none.
     */
    public static int VIEW_UPPER_A = 2131363437;
    public static int VIEW_UPPER_A0 = 2131363881;
    public static int VIEW_UPPER_B = 2131363442;
    public static int VIEW_UPPER_B0 = 2131363882;
    public static int VIEW_UPPER_C = 2131363443;
    public static int VIEW_UPPER_C0 = 2131363948;
    public static int VIEW_UPPER_D = 2131363503;
    public static int VIEW_UPPER_D0 = 2131363962;
    public static int VIEW_UPPER_E = 2131363504;
    public static int VIEW_UPPER_E0 = 2131364034;
    public static int VIEW_UPPER_F = 2131363505;
    public static int VIEW_UPPER_G = 2131363506;
    public static int VIEW_UPPER_H = 2131363514;
    public static int VIEW_UPPER_I = 2131363516;
    public static int VIEW_UPPER_J = 2131363517;
    public static int VIEW_UPPER_K = 2131363518;
    public static int VIEW_UPPER_L = 2131363519;
    public static int VIEW_UPPER_M = 2131363520;
    public static int VIEW_UPPER_N = 2131363541;
    public static int VIEW_UPPER_O = 2131363546;
    public static int VIEW_UPPER_P = 2131363547;
    public static int VIEW_UPPER_Q = 2131363564;
    public static int VIEW_UPPER_R = 2131363565;
    public static int VIEW_UPPER_S = 2131363573;
    public static int VIEW_UPPER_T = 2131363576;
    public static int VIEW_UPPER_U = 2131363577;
    public static int VIEW_UPPER_V = 2131363582;
    public static int VIEW_UPPER_W = 2131363584;
    public static int VIEW_UPPER_X = 2131363586;
    public static int VIEW_UPPER_Y = 2131363587;
    public static int VIEW_UPPER_Z = 2131363618;
    /**
     * This lower-case series has a full set of partners from A0 to Z0, and each pair is declared
     * side by side.
     */
    public static int VIEW_A = 2131362039;
    public static int VIEW_A0 = 2131363619;
    public static int VIEW_B = 2131362040;
    public static int VIEW_B0 = 2131363620;
    public static int VIEW_C = 2131362052;
    public static int VIEW_C0 = 2131363628;
    public static int VIEW_D = 2131362099;
    public static int VIEW_D0 = 2131363629;
    public static int VIEW_E = 2131362139;
    public static int VIEW_E0 = 2131363638;
    public static int VIEW_F = 2131362181;
    public static int VIEW_F0 = 2131363648;
    public static int VIEW_G = 2131362245;
    public static int VIEW_G0 = 2131363675;
    public static int VIEW_H = 2131362265;
    public static int VIEW_H0 = 2131363676;
    public static int VIEW_I = 2131362274;
    public static int VIEW_I0 = 2131363678;
    public static int VIEW_J = 2131362295;
    public static int VIEW_J0 = 2131363679;
    public static int VIEW_K = 2131362553;
    public static int VIEW_K0 = 2131363710;
    public static int VIEW_L = 2131362605;
    public static int VIEW_L0 = 2131363716;
    public static int VIEW_M = 2131362606;
    public static int VIEW_M0 = 2131363746;
    public static int VIEW_N = 2131362629;
    public static int VIEW_N0 = 2131363748;
    public static int VIEW_O = 2131362630;
    public static int VIEW_O0 = 2131363757;
    public static int VIEW_P = 2131362653;
    public static int VIEW_P0 = 2131363758;
    public static int VIEW_Q = 2131362655;
    public static int VIEW_Q0 = 2131363820;
    public static int VIEW_R = 2131362660;
    public static int VIEW_R0 = 2131363821;
    public static int VIEW_S = 2131362706;
    public static int VIEW_S0 = 2131363822;
    public static int VIEW_T = 2131362725;
    public static int VIEW_T0 = 2131363824;
    public static int VIEW_U = 2131362726;
    public static int VIEW_U0 = 2131363827;
    public static int VIEW_V = 2131363130;
    public static int VIEW_V0 = 2131363828;
    public static int VIEW_W = 2131363232;
    public static int VIEW_W0 = 2131363830;
    public static int VIEW_X = 2131363296;
    public static int VIEW_X0 = 2131363832;
    public static int VIEW_Y = 2131363313;
    public static int VIEW_Y0 = 2131363833;
    public static int VIEW_Z = 2131363408;
    public static int VIEW_Z0 = 2131363880;

    /**
     * The view ids that the bindings read under these names.
     */
    public static int actionRowSubtitle = R.id.actionRowSubtitle;
    public static int actionRowTitle = R.id.actionRowTitle;
    public static int buttonsRecyclerList = R.id.buttonsRecyclerList;
    public static int buttonsRecyclerScrollList = R.id.buttonsRecyclerScrollList;
    public static int buttonsRecyclerScrollText = R.id.buttonsRecyclerScrollText;
    public static int cardBarrier = R.id.cardBarrier;
    public static int cardFirstText = R.id.cardFirstText;
    public static int cardLabelText = R.id.cardLabelText;
    public static int cardOptionFirstText = R.id.cardOptionFirstText;
    public static int cardSecondText = R.id.cardSecondText;
    public static int cardThirdText = R.id.cardThirdText;
    public static int cardValueText = R.id.cardValueText;
    public static int criteriaText = R.id.criteriaText;
    public static int detailBarrierBottom = R.id.detailBarrierBottom;
    public static int detailBarrierTop = R.id.detailBarrierTop;
    public static int detailFooterText = R.id.detailFooterText;
    public static int detailIconFirst = R.id.detailIconFirst;
    public static int detailIconSecond = R.id.detailIconSecond;
    public static int detailIconThird = R.id.detailIconThird;
    public static int detailSubtitleText = R.id.detailSubtitleText;
    public static int detailTitleText = R.id.detailTitleText;
    public static int firstImageView = R.id.firstImageView;
    public static int firstText = R.id.firstText;
    public static int firstTextView = R.id.firstTextView;
    public static int rowTitleText = R.id.rowTitleText;
    public static int multiplierText = R.id.multiplierText;
    public static int prizeText = R.id.prizeText;
    public static int secondTextView = R.id.secondTextView;
    public static int helpFirstText = R.id.helpFirstText;
    public static int helpSecondText = R.id.helpSecondText;
    public static int holderText = R.id.holderText;
    public static int imageActionRowFirstText = R.id.imageActionRowFirstText;
    public static int imageActionRowSecondText = R.id.imageActionRowSecondText;
    public static int imageButtonAction = R.id.imageButtonAction;
    public static int imageButtonFirstText = R.id.imageButtonFirstText;
    public static int imageButtonImage = R.id.imageButtonImage;
    public static int imageButtonSecondText = R.id.imageButtonSecondText;
    public static int numberPicker = R.id.numberPicker;
    public static int numberPickerLabel = R.id.numberPickerLabel;
    public static int radioTagCardText = R.id.radioTagCardText;
    public static int secondImageView = R.id.secondImageView;
    public static int singleTextCardText = R.id.singleTextCardText;
    public static int subscriptionNameCard = R.id.subscriptionNameCard;
    public static int subscriptionNameFirstText = R.id.subscriptionNameFirstText;
    public static int subscriptionNameSecondText = R.id.subscriptionNameSecondText;
    public static int textOnlyCardText = R.id.textOnlyCardText;
    public static int textView = R.id.textView;
    public static int twoTextCardLabel = R.id.twoTextCardLabel;
    public static int twoTextCardLotteryFirstText = R.id.twoTextCardLotteryFirstText;
    public static int twoTextCardLotterySecondText = R.id.twoTextCardLotterySecondText;
    public static int twoTextMaterialCardFirstText = R.id.twoTextMaterialCardFirstText;
    public static int twoTextMaterialCardSecondText = R.id.twoTextMaterialCardSecondText;
    public static int viewPager = R.id.viewPager;
    public static int amountText = R.id.amountText;
    public static int labelText = R.id.labelText;
}
