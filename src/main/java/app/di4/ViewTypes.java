package app.di4;

/**
 * Layouts that the splash screen reads under these names.
 */
public final class ViewTypes {
    private ViewTypes() {
    }

    public static final int activitySplashScreen = R.layout.activity_splash_screen;
    public static final int layoutBonusPopup = R.layout.layout_bonus_popup;

    /**
     * The lottery detail's rows, the mini-renta banner row and the statistics rows.
     */
    public static final int itemLotteryControl = R.layout.item_lottery_control;
    public static final int itemBanner = R.layout.item_lottery_banner;
    public static final int itemDuckPager = R.layout.item_duck_pager;
    public static final int itemDuckPagerPage = R.layout.item_duck_pager_message;
    public static final int itemMiniRentaBanner = R.layout.item_mini_renta_banner;
    public static final int HEAT_NUMBERS_LAYOUT = R.layout.item_statistics_heat_numbers;
    public static final int RATIOS_LAYOUT = R.layout.item_statistics_ratios;
    public static final int RATIOS_TITLE_LAYOUT = R.layout.item_statistics_ratios_title;

    /**
     * The lottery detail's draw rows (the Extra Renta drawn-numbers row that LotteryDrawAdapter's binders fill) and
     * its draw preview.
     */
    public static final int itemLotteryDraw = R.layout.item_extra_renta_drawn_numbers;
    public static final int itemDrawPreview = R.layout.item_draw_preview;
    public static final int itemDrawPreviewDropDown = R.layout.item_draw_preview_drop_down;

    /** The Extra Renta bet sheet and its bet amount rows (TorlaLinPlaceBetDialog, BetItemAdapter). */
    public static final int torlaLinPlaceBetDialog = R.layout.dialog_extra_renta_place_bet;
    public static final int itemTorlaLinBet = R.layout.item_extra_renta_bet_amount;

    /** The lottery detail's flow chooser sheet (CalvoToDialogFragment). */
    public static final int calvoTo = R.layout.dialog_flow_bottom_sheet;
}
