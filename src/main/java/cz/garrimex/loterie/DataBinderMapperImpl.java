/*
 * Resolves Android data-binding layout ids to generated binding objects and lists the binder
 * mappers of other packages. getDataBinder first tests a fixed set of layout ids directly. It then
 * translates any other id through layoutIdMap into a local index from 1 to 22 and switches on it,
 * checking the root view's tag before constructing the binding. layoutIdMap is filled once in the
 * static initializer and is only read afterwards. An unknown id yields null rather than an error.
 * A known id whose view has no tag, or an unexpected one, throws.
 */
package cz.garrimex.loterie;

import app.ui.binding3.MainScreenBindingImpl;
import app.ui.binding3.FragmentHostBindingImpl;
import app.ui.binding3.RecyclerPanelBindingImpl;
import app.ui.binding3.ListHeaderBindingImpl;
import app.ui.binding3.LoadingListBindingImpl;
import app.ui.binding3.OrderDetailBinding;
import app.ui.binding3.ContentBindingImpl;
import app.ui.binding3.ErrorListBinding;
import app.ui.binding3.ActionViewBinding;
import app.ui.binding3.TabPagerBinding;
import app.ui.binding3.TextBinding;
import app.ui.binding3.DialogBinding;
import app.ui.binding3.ContentBinding2;
import app.ui.binding3.ItemLotteryBannerBindingImpl;
import app.ui.binding3.ItemLotteryControlBindingImpl;
import app.ui.binding3.ItemMiniRentaBannerBindingImpl;
import app.ui.binding3.ItemOutlinedBoardTypeBindingImpl;
import app.ui.binding3.ItemSolidBoardTypeBindingImpl;
import app.ui.binding3.ItemStatisticsHeatNumbersBindingImpl;
import app.ui.binding3.ItemStatisticsRatiosBindingImpl;
import app.ui.binding3.ItemStatisticsRatiosTitleBindingImpl;
import app.ui.binding3.LayoutBonusPopupBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no state of their own. layoutIdMap is static and shared by every instance, so any
 * number of mappers resolve ids the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as not mapped. Adding a layout therefore needs a new index here, a
     * put in the static block and a matching case in the switch.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 2;
    private static final int LAYOUT_DIALOGEXTRARENTAPLACEBET = 3;
    private static final int LAYOUT_DIALOGFLOWBOTTOMSHEET = 4;
    private static final int LAYOUT_DIALOGSTATISTICS = 5;
    private static final int LAYOUT_DIALOGUPDATE = 6;
    private static final int LAYOUT_FRAGMENTLOTTERYDETAIL = 7;
    private static final int LAYOUT_FRAGMENTSTATISTICS = 8;
    private static final int LAYOUT_FRAGMENTTIMEOUTUPDATE = 9;
    private static final int LAYOUT_ITEMDUCKPAGER = 10;
    private static final int LAYOUT_ITEMDUCKPAGERMESSAGE = 11;
    private static final int LAYOUT_ITEMEXTRARENTABETAMOUNT = 12;
    private static final int LAYOUT_ITEMEXTRARENTADRAWNNUMBERS = 13;
    private static final int LAYOUT_ITEMLOTTERYBANNER = 14;
    private static final int LAYOUT_ITEMLOTTERYCONTROL = 15;
    private static final int LAYOUT_ITEMMINIRENTABANNER = 16;
    private static final int LAYOUT_ITEMOUTLINEDBOARDTYPE = 17;
    private static final int LAYOUT_ITEMSOLIDBOARDTYPE = 18;
    private static final int LAYOUT_ITEMSTATISTICSHEATNUMBERS = 19;
    private static final int LAYOUT_ITEMSTATISTICSRATIOS = 20;
    private static final int LAYOUT_ITEMSTATISTICSRATIOSTITLE = 21;
    private static final int LAYOUT_LAYOUTBONUSPOPUP = 22;

    /**
     * The initial capacity of 22 equals the number of puts in the static block below.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(22);
    
    // Maps layout resource ids to the local indexes used in getDataBinder
    static {
        // Each resource id gets a distinct index. Putting the same key twice would keep only the
        // last value and silently drop the earlier mapping.
        layoutIdMap.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIdMap.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
        layoutIdMap.put(R.layout.dialog_extra_renta_place_bet, LAYOUT_DIALOGEXTRARENTAPLACEBET);
        layoutIdMap.put(R.layout.dialog_flow_bottom_sheet, LAYOUT_DIALOGFLOWBOTTOMSHEET);
        layoutIdMap.put(R.layout.dialog_statistics, LAYOUT_DIALOGSTATISTICS);
        layoutIdMap.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
        layoutIdMap.put(R.layout.fragment_lottery_detail, LAYOUT_FRAGMENTLOTTERYDETAIL);
        layoutIdMap.put(R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
        layoutIdMap.put(R.layout.fragment_timeout_update, LAYOUT_FRAGMENTTIMEOUTUPDATE);
        layoutIdMap.put(R.layout.item_duck_pager, LAYOUT_ITEMDUCKPAGER);
        layoutIdMap.put(R.layout.item_duck_pager_message, LAYOUT_ITEMDUCKPAGERMESSAGE);
        layoutIdMap.put(R.layout.item_extra_renta_bet_amount, LAYOUT_ITEMEXTRARENTABETAMOUNT);
        layoutIdMap.put(R.layout.item_extra_renta_drawn_numbers, LAYOUT_ITEMEXTRARENTADRAWNNUMBERS);
        layoutIdMap.put(R.layout.item_lottery_banner, LAYOUT_ITEMLOTTERYBANNER);
        layoutIdMap.put(R.layout.item_lottery_control, LAYOUT_ITEMLOTTERYCONTROL);
        layoutIdMap.put(R.layout.item_mini_renta_banner, LAYOUT_ITEMMINIRENTABANNER);
        layoutIdMap.put(R.layout.item_outlined_board_type, LAYOUT_ITEMOUTLINEDBOARDTYPE);
        layoutIdMap.put(R.layout.item_solid_board_type, LAYOUT_ITEMSOLIDBOARDTYPE);
        layoutIdMap.put(R.layout.item_statistics_heat_numbers, LAYOUT_ITEMSTATISTICSHEATNUMBERS);
        layoutIdMap.put(R.layout.item_statistics_ratios, LAYOUT_ITEMSTATISTICSRATIOS);
        layoutIdMap.put(R.layout.item_statistics_ratios_title, LAYOUT_ITEMSTATISTICSRATIOSTITLE);
        layoutIdMap.put(R.layout.layout_bonus_popup, LAYOUT_LAYOUTBONUSPOPUP);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 25 matches the number of mappers of the whole app. A feature module whose mapper is not in
        // this build yet has no line here; androidx.databinding.DataBinderMapperImpl loads it by package name.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
        // Twenty-two mappers are added in all, fewer than the initial capacity of 25. Every call
        // builds fresh instances, and the list order is the order of these calls, with the base
        // adapters first.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.chat.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.drawinfo.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.homepage.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.howtoplay.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.maintenance.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.mytickets.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.melbeto.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.pdf.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.questionnaire.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.rating.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.settings.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.user.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.subscriptions.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.cylalix.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.ticketui.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.weltator.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.obvenor.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.wincheck.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.info.DataBinderMapperImpl());

        // Added after the others, so it is the last element of the returned list.
        result.add(new cz.garrimex.loterie.selbelor.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns a new binding for the view's layout, or null when layoutId matches neither a direct
     * check nor an entry of layoutIdMap.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The flow chooser's rows (calvoto.ui.FlowBoardTypeAdapter): the row is its button.
        if (layoutId == R.layout.item_flow_board_type_small) return new databinding.ItemFlowBoardTypeSmallBinding(component, view);
        // These direct checks run before the map lookup and never read the view's tag, so views of
        // these layouts are bound whatever tag they carry. None of these ids is put into
        // layoutIdMap, so the order of the two stages changes no result.
        if (layoutId == R.layout.item_flow_board_type_large) return new databinding.ItemFlowBoardTypeLargeBinding(component, view);
        // The Extra Renta and Mini Renta onboarding sheets (TorlaLinOnboardingDialog, MiniRentaOnboardingDialog).
        if (layoutId == R.layout.dialog_extra_renta_onboarding) return new app.ui.binding3.DialogExtraRentaOnboardingBindingImpl(component, view);
        if (layoutId == R.layout.dialog_minirenta_onboarding) return new databinding.DialogMinirentaOnboardingBinding(component, view);
        // The lottery onboarding (LotteryOnboardingFragment).
        if (layoutId == R.layout.fragment_lottery_onboarding) return new databinding.FragmentLotteryOnboardingBinding(component, view);
        // The fast lotteries tutorial (LobbyOnboardingFragment).
        if (layoutId == R.layout.fragment_lobby_onboarding) return new databinding.FragmentLobbyOnboardingBinding(component, view);
        // The retail-terminal bet's screens (terminalbet/): overview, code and its details, edit, my terminal bets.
        if (layoutId == R.layout.fragment_terminal_bet_overview) return new databinding.TerminalBetOverviewBinding(component, view);
        if (layoutId == R.layout.fragment_terminal_bet_code) return new databinding.FragmentTerminalBetCodeBinding(component, view);
        if (layoutId == R.layout.terminal_bet_code_details) return new databinding.TerminalCodeDetailsBinding(component, view);
        if (layoutId == R.layout.fragment_edit_my_terminal_bet) return new databinding.FragmentEditMyBetBinding(component, view);
        if (layoutId == R.layout.fragment_my_terminal_list) return new yw.TerminalListBinding(component, view);
        if (layoutId == R.layout.fragment_my_terminal_detail) return new yw.MyTerminalDetailBinding(component, view);
        // An id that the static block did not put comes back as 0, which skips the tag check and
        // reaches the final return null. For example, R.layout.dialog_update gives 6, while any
        // other layout id gives 0.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Every mapped layout needs a tag on the root view. A missing tag fails with a
            // RuntimeException before any case is tried.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // All 22 indexes have a case, and every case either returns or throws, so no default
            // is needed. Control leaves this switch only by return or by exception.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMAIN: {
                    // equals is called on the literal, so a tag of another type simply fails the
                    // test and reaches the throw instead of failing on a cast. Trace:
                    // activity_main maps to 1, a view tagged "layout/activity_main_0" then gets a
                    // MainScreenBindingImpl.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainScreenBindingImpl(component, view);
                    }
                    // Any other tag, including the tag of a different layout, is rejected. The
                    // received value is put into the message.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASHSCREEN: {
                    if ("layout/activity_splash_screen_0".equals(tag)) {
                        // The class built is fixed per index, not derived from the layout's name.
                        // For example, activity_splash_screen yields a FragmentHostBindingImpl.
                        return new FragmentHostBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
                }
                // Index 3. Only the exact string "layout/dialog_extra_renta_place_bet_0" passes,
                // because String.equals compares case-sensitively and in full.
                case  LAYOUT_DIALOGEXTRARENTAPLACEBET: {
                    if ("layout/dialog_extra_renta_place_bet_0".equals(tag)) {
                        return new RecyclerPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_extra_renta_place_bet is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFLOWBOTTOMSHEET: {
                    if ("layout/dialog_flow_bottom_sheet_0".equals(tag)) {
                        return new ListHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_flow_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSTATISTICS: {
                    if ("layout/dialog_statistics_0".equals(tag)) {
                        return new LoadingListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_statistics is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUPDATE: {
                    if ("layout/dialog_update_0".equals(tag)) {
                        // Trace: dialog_update maps to 6. A view tagged "layout/dialog_update_0"
                        // gets an OrderDetailBinding, and one tagged "layout/dialog_update_1"
                        // throws IllegalArgumentException.
                        return new OrderDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOTTERYDETAIL: {
                    if ("layout/fragment_lottery_detail_0".equals(tag)) {
                        return new ContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lottery_detail is invalid. Received: " + tag);
                }
                // Index 8. fragment_statistics and dialog_statistics (index 5) are separate keys,
                // so each needs its own tag string and yields a different class.
                case  LAYOUT_FRAGMENTSTATISTICS: {
                    if ("layout/fragment_statistics_0".equals(tag)) {
                        return new ErrorListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTIMEOUTUPDATE: {
                    if ("layout/fragment_timeout_update_0".equals(tag)) {
                        return new ActionViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_timeout_update is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDUCKPAGER: {
                    if ("layout/item_duck_pager_0".equals(tag)) {
                        return new TabPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_duck_pager is invalid. Received: " + tag);
                }
                // The whole tag is compared, so "layout/item_duck_pager_0" from index 10 does not
                // satisfy this case even though the names share a prefix.
                case  LAYOUT_ITEMDUCKPAGERMESSAGE: {
                    if ("layout/item_duck_pager_message_0".equals(tag)) {
                        return new TextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_duck_pager_message is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEXTRARENTABETAMOUNT: {
                    if ("layout/item_extra_renta_bet_amount_0".equals(tag)) {
                        return new DialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_extra_renta_bet_amount is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEXTRARENTADRAWNNUMBERS: {
                    if ("layout/item_extra_renta_drawn_numbers_0".equals(tag)) {
                        return new ContentBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_extra_renta_drawn_numbers is invalid. Received: " + tag);
                }
                // From index 14 on, the binding class names follow the layout names. The choice
                // still rests only on the index from layoutIdMap.
                case  LAYOUT_ITEMLOTTERYBANNER: {
                    if ("layout/item_lottery_banner_0".equals(tag)) {
                        return new ItemLotteryBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_lottery_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLOTTERYCONTROL: {
                    if ("layout/item_lottery_control_0".equals(tag)) {
                        return new ItemLotteryControlBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_lottery_control is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMINIRENTABANNER: {
                    if ("layout/item_mini_renta_banner_0".equals(tag)) {
                        return new ItemMiniRentaBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mini_renta_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMOUTLINEDBOARDTYPE: {
                    if ("layout/item_outlined_board_type_0".equals(tag)) {
                        return new ItemOutlinedBoardTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_outlined_board_type is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSOLIDBOARDTYPE: {
                    if ("layout/item_solid_board_type_0".equals(tag)) {
                        return new ItemSolidBoardTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_solid_board_type is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTATISTICSHEATNUMBERS: {
                    if ("layout/item_statistics_heat_numbers_0".equals(tag)) {
                        return new ItemStatisticsHeatNumbersBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_statistics_heat_numbers is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTATISTICSRATIOS: {
                    if ("layout/item_statistics_ratios_0".equals(tag)) {
                        return new ItemStatisticsRatiosBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_statistics_ratios is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTATISTICSRATIOSTITLE: {
                    if ("layout/item_statistics_ratios_title_0".equals(tag)) {
                        return new ItemStatisticsRatiosTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_statistics_ratios_title is invalid. Received: " + tag);
                }
                // Index 22 is the highest. A new layout would take 23 and needs its constant, put
                // and case, or it falls through to the final null.
                case  LAYOUT_LAYOUTBONUSPOPUP: {
                    if ("layout/layout_bonus_popup_0".equals(tag)) {
                        return new LayoutBonusPopupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bonus_popup is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is absent from both the direct checks and layoutIdMap. The
        // caller gets null, not an exception.
        return null;
    }

    /**
     * Multi-view variant. Null or empty views give null. For a mapped layout, only the tag of
     * views[0] is checked, and when it is present the method still returns null. An unmapped
     * layout returns null without any check.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view method: 0 again means the layout is not mapped.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the views after index 0 are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The compiler's tag and variable-name tables did not survive; lookups by name find nothing here,
     * and layouts are found through getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Returns null for every localId, so no id gets a name from this mapper.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
