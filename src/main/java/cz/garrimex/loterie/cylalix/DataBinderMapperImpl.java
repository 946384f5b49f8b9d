/*
 * Turns Android layout resource ids into data binding objects for the syndicate screens, dialogs
 * and list rows. A static table, filled once when the class loads and only read afterwards, maps
 * each layout id to a small code from 1 to 99. getDataBinder looks up that code, makes sure the
 * root view carries a tag, and uses (code - 1) / 50 to pick one of two switch methods. The chosen
 * method checks that the tag names the expected layout and constructs the binding, throwing if the
 * tag names anything else. collectDependencies lists the other module mappers that are consulted
 * alongside this one.
 */
package cz.garrimex.loterie.cylalix;

import app.resources3.LayoutIds;

import app.ui.binding4.ScrollableInputFormBinding;
import app.ui.binding4.ButtonRowBindingImpl;
import app.ui.binding4.ToolbarContentBinding;
import app.ui.binding4.ListWithErrorBinding;
import app.ui.binding4.PriceOverlayBinding;
import app.ui.binding4.ListBinding;
import app.ui.binding4.ScrollPanelBinding;
import app.ui.binding4.ListPanelBinding;
import app.ui.binding4.ChipBinding;
import app.ui.binding4.RecyclerBinding3;
import app.ui.binding4.ChipBinding2;
import app.ui.binding4.TicketCardBinding2;
import app.ui.binding4.TextMessageBindingImpl;
import app.ui.binding4.ResultTextItemBinding;
import app.ui.binding4.ButtonOnlyImplBinding;
import app.ui.binding4.TicketCardBinding4;
import app.ui.binding4.TicketSummaryCardBinding;
import app.ui.binding4.PriceCardVariantBinding;
import app.ui.binding4.CardButtonsBinding;
import app.ui.binding4.ObreVexBindingImpl;
import app.ui.binding4.ButtonProgressBindingImpl;
import app.ui.binding4.IncludeSyndicateBindingImpl;
import app.ui.binding4.SearchToolbarBindingImpl;
import app.ui.binding4.ProgressButtonBindingImpl;
import app.ui.binding4.RadioGroupBinding2;
import app.ui.binding4.QuantityTextBinding;
import app.ui.binding4.ContainerLayoutBinding;
import databinding.ItemMySyndicateBindingImpl;
import app.ui.binding4.CardTextBinding;
import app.ui.binding4.ResultSummaryItemBinding;
import app.ui.binding4.TextOnlyBinding2;
import app.ui.binding4.CardTitleBinding;
import app.ui.binding4.QuantityCardBinding;
import app.ui.binding4.ResultCardBinding;
import databinding.ItemMySyndicatesEmptyBindingImpl;
import app.ui.binding4.ActionBarBinding;
import app.ui.binding4.ProgressButtonBinding;
import app.ui.binding4.TicketSummaryBinding;
import app.ui.binding4.SyndicateCardContainerBinding;
import app.ui.binding4.TwoLabelBindingImpl;
import app.ui.binding4.CardIconBindingImpl;
import app.ui.binding4.LabelBindingImpl;
import app.ui.binding4.TicketDetailsBindingImpl;
import app.ui.binding4.InfoRowBindingImpl;
import app.ui.binding4.SyndicateSizeBinding;
import app.ui.binding4.ProgressStatusBinding;
import app.ui.binding4.ButtonBarBindingImpl;
import app.ui.binding4.ButtonCardBinding;
import app.ui.binding4.QuantityLabelBinding;
import app.ui.binding4.SyndicateCardBinding;
import app.ui.binding4.TicketListSectionBinding;
import app.ui.binding4.PairLayoutBinding;
import app.ui.binding4.SyndicateCardBinding2;
import app.ui.binding4.CardBinding;
import app.ui.binding4.PaymentSummaryImplBinding;
import app.ui.binding4.SharesSummaryBinding;
import app.ui.binding4.ImageLabelBinding;
import app.ui.binding4.ShareControlBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. It has no instance fields, so every
 * instance works from the same static table and gives the same result for the same input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1 and go up by one with no gaps. Code 0 stays unused because SparseIntArray.get
   * returns 0 for a key that is absent, and getDataBinder reads 0 as a layout this mapper does not
   * handle.
   */
  private static final int LAYOUT_DIALOGADDSYNDICATEBOTTOMSHEET = 1;

  /**
   * Code 2 is in the first group, since (2 - 1) / 50 = 0. Its case therefore belongs in
   * createFirstGroupBinding, even though its put and its case sit far from the other early codes.
   */
  private static final int LAYOUT_DIALOGFILTER = 2;

  private static final int LAYOUT_DIALOGHOWTOBOTTOMSHEET = 3;

  private static final int LAYOUT_DIALOGRENAMESYNDICATE = 4;

  private static final int LAYOUT_DIALOGSIZELIMITBOTTOMSHEET = 5;

  private static final int LAYOUT_DIALOGSYNDICATEERROR = 6;

  private static final int LAYOUT_FRAGMENTFLOWBOARDS = 7;

  private static final int LAYOUT_FRAGMENTFLOWDRAWTYPE = 8;

  private static final int LAYOUT_FRAGMENTFLOWOVERVIEW = 9;

  private static final int LAYOUT_FRAGMENTFLOWSYNDICATESIZE = 10;

  private static final int LAYOUT_FRAGMENTFLOWSYNDICATESREDIRECTION = 11;

  private static final int LAYOUT_FRAGMENTFLOWTYPEANDSHARE = 12;

  private static final int LAYOUT_FRAGMENTHOWSYNDICATESWORKS = 13;

  private static final int LAYOUT_FRAGMENTMARKETPLACE = 14;

  private static final int LAYOUT_FRAGMENTMYSYNDICATEDETAIL = 15;

  private static final int LAYOUT_FRAGMENTMYSYNDICATES = 16;

  private static final int LAYOUT_FRAGMENTPRODUCTPAGE = 17;

  private static final int LAYOUT_FRAGMENTSYNDICATEDETAIL = 18;

  private static final int LAYOUT_FRAGMENTSYNDICATETUTORIALSIGNPOST = 19;

  private static final int LAYOUT_FRAGMENTSYNDICATETUTORIALSTEP = 20;

  private static final int LAYOUT_ITEMFILTER = 21;

  private static final int LAYOUT_ITEMFILTERDIALOGCATEGORY = 22;

  private static final int LAYOUT_ITEMFILTERDIALOGCHECKBOX = 23;

  private static final int LAYOUT_ITEMFILTERDIALOGDISPLAYRESULTS = 24;

  private static final int LAYOUT_ITEMFILTERDIALOGRANGE = 25;

  private static final int LAYOUT_ITEMFILTERDIALOGRESET = 26;

  private static final int LAYOUT_ITEMFILTERLIST = 27;

  private static final int LAYOUT_ITEMFILTERRESET = 28;

  private static final int LAYOUT_ITEMFLOWADDONLOTTERY = 29;

  private static final int LAYOUT_ITEMFLOWBOARDDESCRIPTION = 30;

  private static final int LAYOUT_ITEMFLOWBOARDSTITLE = 31;

  private static final int LAYOUT_ITEMFLOWDRAWDATE = 32;

  private static final int LAYOUT_ITEMFLOWGENERATEBOARDS = 33;

  private static final int LAYOUT_ITEMFLOWNORMALBOARD = 34;

  private static final int LAYOUT_ITEMFLOWNORMALBOARDEDITABLE = 35;

  private static final int LAYOUT_ITEMFLOWOVERVIEWTITLE = 36;

  private static final int LAYOUT_ITEMFLOWSHARES = 37;

  private static final int LAYOUT_ITEMFLOWSYNDICATENAME = 38;

  private static final int LAYOUT_ITEMFLOWSYNDICATESIZE = 39;

  private static final int LAYOUT_ITEMFLOWSYNDICATETYPE = 40;

  private static final int LAYOUT_ITEMFLOWSYSTEMBOARD = 41;

  private static final int LAYOUT_ITEMFLOWTOTALPRICE = 42;

  private static final int LAYOUT_ITEMFLOWUSERNUMBERS = 43;

  private static final int LAYOUT_ITEMHOWSYNDICATESTUTORIALLIST = 44;

  private static final int LAYOUT_ITEMHOWSYNDICATESWORK = 45;

  private static final int LAYOUT_ITEMHOWSYNDICATESWORKBUTTON = 46;

  private static final int LAYOUT_ITEMHOWSYNDICATESWORKSTITLE = 47;

  private static final int LAYOUT_ITEMMARKETPLACECOLLECTIONERROR = 48;

  private static final int LAYOUT_ITEMMARKETPLACECOUNTERROR = 49;

  /**
   * This is the last code of the first group: (50 - 1) / 50 = 0. Any layout given a code from 1 to
   * 50 needs its case in createFirstGroupBinding. Putting it in the other switch would make
   * getDataBinder return null for it.
   */
  private static final int LAYOUT_ITEMMARKETPLACECREATESYNDICATE = 50;

  /**
   * This is the first code of the second group: (51 - 1) / 50 = 1. Codes 51 through 100 go to
   * createSecondGroupBinding. A code of 101 or higher would give group 2, which neither switch in
   * getDataBinder handles, so that layout would quietly get null.
   */
  private static final int LAYOUT_ITEMMARKETPLACEFILTER = 51;

  private static final int LAYOUT_ITEMMARKETPLACENEXTPAGE = 52;

  private static final int LAYOUT_ITEMMARKETPLACESORT = 53;

  private static final int LAYOUT_ITEMMARKETPLACESYNDICATECOUNT = 54;

  private static final int LAYOUT_ITEMMARKETPLACETITLE = 55;

  private static final int LAYOUT_ITEMMYSYNDICATE = 56;

  private static final int LAYOUT_ITEMMYSYNDICATEDRAWDATE = 57;

  private static final int LAYOUT_ITEMMYSYNDICATENAME = 58;

  private static final int LAYOUT_ITEMMYSYNDICATESIZETITLE = 59;

  private static final int LAYOUT_ITEMMYSYNDICATESYNDICATEID = 60;

  private static final int LAYOUT_ITEMMYSYNDICATETOTALPRICE = 61;

  private static final int LAYOUT_ITEMMYSYNDICATETYPE = 62;

  private static final int LAYOUT_ITEMMYSYNDICATEUSERSHARES = 63;

  private static final int LAYOUT_ITEMMYSYNDICATEUSERSHARESPRICE = 64;

  private static final int LAYOUT_ITEMMYSYNDICATESEMPTY = 65;

  private static final int LAYOUT_ITEMMYSYNDICATESHEADERFILTER = 66;

  private static final int LAYOUT_ITEMMYSYNDICATESNEXTPAGE = 67;

  private static final int LAYOUT_ITEMMYSYNDICATESSUBTITLE = 68;

  private static final int LAYOUT_ITEMOPENALLSYNDICATES = 69;

  private static final int LAYOUT_ITEMPRODUCTPAGESIGNPOST = 70;

  private static final int LAYOUT_ITEMPRODUCTPAGESYNDICATEERROR = 71;

  private static final int LAYOUT_ITEMPRODUCTPAGETITLE = 72;

  private static final int LAYOUT_ITEMSYNDICATE = 73;

  private static final int LAYOUT_ITEMSYNDICATEDETAILADDONLOTTERY = 74;

  private static final int LAYOUT_ITEMSYNDICATEDETAILBOARDHEADER = 75;

  private static final int LAYOUT_ITEMSYNDICATEDETAILDEADLINETOJOIN = 76;

  private static final int LAYOUT_ITEMSYNDICATEDETAILDESCRIPTION = 77;

  private static final int LAYOUT_ITEMSYNDICATEDETAILFAILEDBOX = 78;

  private static final int LAYOUT_ITEMSYNDICATEDETAILHEADER = 79;

  private static final int LAYOUT_ITEMSYNDICATEDETAILNORMALBOARD = 80;

  private static final int LAYOUT_ITEMSYNDICATEDETAILREMAININGSHARES = 81;

  private static final int LAYOUT_ITEMSYNDICATEDETAILSHARESYNDICATEOUTLINED = 82;

  private static final int LAYOUT_ITEMSYNDICATEDETAILSHARESYNDICATESOLID = 83;

  private static final int LAYOUT_ITEMSYNDICATEDETAILSHARESCONTROLSOUTLINED = 84;

  private static final int LAYOUT_ITEMSYNDICATEDETAILSHARESCONTROLSSOLID = 85;

  private static final int LAYOUT_ITEMSYNDICATEDETAILSUCCESSFULBOX = 86;

  private static final int LAYOUT_ITEMSYNDICATEDETAILSYSTEMBOARD = 87;

  private static final int LAYOUT_ITEMSYNDICATEDETAILUSERSHARES = 88;

  private static final int LAYOUT_ITEMSYNDICATESIZERADIO = 89;

  private static final int LAYOUT_ITEMSYNDICATETYPERADIO = 90;

  private static final int LAYOUT_ITEMSYNDICATEWITHFIXEDWIDTH = 91;

  private static final int LAYOUT_ITEMSYNDICATESLISTWITHTITLE = 92;

  private static final int LAYOUT_LAYOUTCREATESYNDICATE = 93;

  /**
   * Code 94 is in the second group ((94 - 1) / 50 = 1). Its case comes last in
   * createSecondGroupBinding, which is fine because the order of cases inside a switch does not
   * affect matching.
   */
  private static final int LAYOUT_LAYOUTPRICEOVERLAY = 94;

  private static final int LAYOUT_LAYOUTSHARESCONTROLOUTLINED = 95;

  private static final int LAYOUT_LAYOUTSHARESCONTROLSOLID = 96;

  private static final int LAYOUT_LAYOUTSIGNPOST = 97;

  /**
   * Code 98 and the 99 declared just below are both in the second group. A new code would continue
   * at 100, and that is the last one this two-way split can route.
   */
  private static final int LAYOUT_LAYOUTSYNDICATECARD = 98;

  /** The product page's last row (ProductPageAdapter's button). */
  private static final int LAYOUT_ITEMPRODUCTPAGEBUTTON = 99;

  /**
   * This table is the only state the class shares. It is written only in the static block below
   * and read by both getDataBinder overloads. The constructor argument is just a starting
   * capacity, and SparseIntArray grows past it. Keys are kept sorted, so each get is a binary
   * search.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(98);

  static {
    // The codes are the LAYOUT_ constants above, on which the switches match. If the put is
    // missing, the lookup gives 0 and getDataBinder returns null.
    layoutIdToCode.put(LayoutIds.dialog_rename_syndicate, LAYOUT_DIALOGRENAMESYNDICATE);
    // Each put ties one layout resource id to one code. The order of the puts does not matter, but
    // if two puts use the same layout id, only the later code is kept.
    layoutIdToCode.put(LayoutIds.dialog_size_limit_bottom_sheet, LAYOUT_DIALOGSIZELIMITBOTTOMSHEET);
    layoutIdToCode.put(LayoutIds.dialog_syndicate_error, LAYOUT_DIALOGSYNDICATEERROR);
    layoutIdToCode.put(LayoutIds.fragment_flow_draw_type, LAYOUT_FRAGMENTFLOWDRAWTYPE);
    // This put is keyed by the fragment_flow_cylalix_redirection resource. The matching case
    // therefore expects the tag "layout/fragment_flow_cylalix_redirection_0", not a name built
    // from the constant.
    layoutIdToCode.put(LayoutIds.fragment_flow_cylalix_redirection, LAYOUT_FRAGMENTFLOWSYNDICATESREDIRECTION);
    layoutIdToCode.put(LayoutIds.fragment_marketplace, LAYOUT_FRAGMENTMARKETPLACE);
    layoutIdToCode.put(LayoutIds.fragment_my_syndicate_detail, LAYOUT_FRAGMENTMYSYNDICATEDETAIL);
    // The resource here is fragment_my_cylalix, so the case for code 16 checks for
    // "layout/fragment_my_cylalix_0".
    layoutIdToCode.put(LayoutIds.fragment_my_cylalix, LAYOUT_FRAGMENTMYSYNDICATES);
    layoutIdToCode.put(LayoutIds.item_filter, LAYOUT_ITEMFILTER);
    layoutIdToCode.put(LayoutIds.item_filter_list, LAYOUT_ITEMFILTERLIST);
    layoutIdToCode.put(LayoutIds.item_filter_reset, LAYOUT_ITEMFILTERRESET);
    layoutIdToCode.put(LayoutIds.item_flow_addon_lottery, LAYOUT_ITEMFLOWADDONLOTTERY);
    layoutIdToCode.put(LayoutIds.item_flow_board_description, LAYOUT_ITEMFLOWBOARDDESCRIPTION);
    layoutIdToCode.put(LayoutIds.item_flow_draw_date, LAYOUT_ITEMFLOWDRAWDATE);
    layoutIdToCode.put(LayoutIds.item_flow_generate_boards, LAYOUT_ITEMFLOWGENERATEBOARDS);
    layoutIdToCode.put(LayoutIds.item_flow_shares, LAYOUT_ITEMFLOWSHARES);
    layoutIdToCode.put(LayoutIds.item_flow_syndicate_name, LAYOUT_ITEMFLOWSYNDICATENAME);
    layoutIdToCode.put(LayoutIds.item_flow_syndicate_type, LAYOUT_ITEMFLOWSYNDICATETYPE);
    layoutIdToCode.put(LayoutIds.item_flow_system_board, LAYOUT_ITEMFLOWSYSTEMBOARD);
    layoutIdToCode.put(LayoutIds.item_marketplace_collection_error, LAYOUT_ITEMMARKETPLACECOLLECTIONERROR);
    layoutIdToCode.put(LayoutIds.item_marketplace_count_error, LAYOUT_ITEMMARKETPLACECOUNTERROR);
    layoutIdToCode.put(LayoutIds.item_marketplace_create_syndicate, LAYOUT_ITEMMARKETPLACECREATESYNDICATE);
    layoutIdToCode.put(LayoutIds.item_marketplace_filter, LAYOUT_ITEMMARKETPLACEFILTER);
    layoutIdToCode.put(LayoutIds.item_marketplace_next_page, LAYOUT_ITEMMARKETPLACENEXTPAGE);
    layoutIdToCode.put(LayoutIds.item_marketplace_sort, LAYOUT_ITEMMARKETPLACESORT);
    layoutIdToCode.put(LayoutIds.item_marketplace_syndicate_count, LAYOUT_ITEMMARKETPLACESYNDICATECOUNT);
    layoutIdToCode.put(LayoutIds.item_marketplace_title, LAYOUT_ITEMMARKETPLACETITLE);
    layoutIdToCode.put(LayoutIds.item_my_syndicate, LAYOUT_ITEMMYSYNDICATE);
    layoutIdToCode.put(LayoutIds.item_my_syndicate_draw_date, LAYOUT_ITEMMYSYNDICATEDRAWDATE);
    layoutIdToCode.put(LayoutIds.item_my_syndicate_name, LAYOUT_ITEMMYSYNDICATENAME);
    layoutIdToCode.put(LayoutIds.item_my_syndicate_size_title, LAYOUT_ITEMMYSYNDICATESIZETITLE);
    layoutIdToCode.put(LayoutIds.item_my_syndicate_syndicate_id, LAYOUT_ITEMMYSYNDICATESYNDICATEID);
    layoutIdToCode.put(LayoutIds.item_my_syndicate_total_price, LAYOUT_ITEMMYSYNDICATETOTALPRICE);
    layoutIdToCode.put(LayoutIds.item_my_syndicate_type, LAYOUT_ITEMMYSYNDICATETYPE);
    layoutIdToCode.put(LayoutIds.item_my_syndicate_user_shares, LAYOUT_ITEMMYSYNDICATEUSERSHARES);
    layoutIdToCode.put(LayoutIds.item_my_syndicate_user_shares_price, LAYOUT_ITEMMYSYNDICATEUSERSHARESPRICE);
    // The empty-list row is keyed by item_my_cylalix_empty (code 65). That is in the second group,
    // where the case checks for the "item_my_cylalix_empty" tag.
    layoutIdToCode.put(LayoutIds.item_my_cylalix_empty, LAYOUT_ITEMMYSYNDICATESEMPTY);
    layoutIdToCode.put(LayoutIds.item_my_cylalix_header_filter, LAYOUT_ITEMMYSYNDICATESHEADERFILTER);
    layoutIdToCode.put(LayoutIds.item_my_cylalix_next_page, LAYOUT_ITEMMYSYNDICATESNEXTPAGE);
    layoutIdToCode.put(LayoutIds.item_my_cylalix_subtitle, LAYOUT_ITEMMYSYNDICATESSUBTITLE);
    layoutIdToCode.put(LayoutIds.item_syndicate, LAYOUT_ITEMSYNDICATE);
    layoutIdToCode.put(LayoutIds.item_syndicate_detail_addon_lottery, LAYOUT_ITEMSYNDICATEDETAILADDONLOTTERY);
    layoutIdToCode.put(LayoutIds.item_syndicate_detail_board_header, LAYOUT_ITEMSYNDICATEDETAILBOARDHEADER);
    layoutIdToCode.put(LayoutIds.item_syndicate_detail_deadline_to_join, LAYOUT_ITEMSYNDICATEDETAILDEADLINETOJOIN);
    layoutIdToCode.put(LayoutIds.item_syndicate_detail_description, LAYOUT_ITEMSYNDICATEDETAILDESCRIPTION);
    layoutIdToCode.put(LayoutIds.item_syndicate_detail_failed_box, LAYOUT_ITEMSYNDICATEDETAILFAILEDBOX);
    layoutIdToCode.put(LayoutIds.item_syndicate_detail_header, LAYOUT_ITEMSYNDICATEDETAILHEADER);
    layoutIdToCode.put(LayoutIds.item_syndicate_detail_remaining_shares, LAYOUT_ITEMSYNDICATEDETAILREMAININGSHARES);
    layoutIdToCode.put(LayoutIds.item_syndicate_detail_share_syndicate_outlined, LAYOUT_ITEMSYNDICATEDETAILSHARESYNDICATEOUTLINED);
    layoutIdToCode.put(LayoutIds.item_syndicate_detail_share_syndicate_solid, LAYOUT_ITEMSYNDICATEDETAILSHARESYNDICATESOLID);
    layoutIdToCode.put(LayoutIds.item_syndicate_detail_user_shares, LAYOUT_ITEMSYNDICATEDETAILUSERSHARES);
    layoutIdToCode.put(LayoutIds.item_syndicate_with_fixed_width, LAYOUT_ITEMSYNDICATEWITHFIXEDWIDTH);
    // Code 92 belongs to item_cylalix_list_with_title, and its tag check in
    // createSecondGroupBinding uses that same resource name.
    layoutIdToCode.put(LayoutIds.item_cylalix_list_with_title, LAYOUT_ITEMSYNDICATESLISTWITHTITLE);
    layoutIdToCode.put(LayoutIds.layout_create_syndicate, LAYOUT_LAYOUTCREATESYNDICATE);
    layoutIdToCode.put(LayoutIds.layout_syndicate_card, LAYOUT_LAYOUTSYNDICATECARD);
    // The marketplace syndicate's detail and its purchase rows.
    layoutIdToCode.put(LayoutIds.fragment_syndicate_detail, LAYOUT_FRAGMENTSYNDICATEDETAIL);
    // The codes in this group mix both ranges: 18 is handled by the first switch, while 80, 84,
    // 85, 86, 95 and 96 are handled by the second. Grouping the puts together here does not decide
    // which switch handles each one.
    layoutIdToCode.put(LayoutIds.item_syndicate_detail_normal_board, LAYOUT_ITEMSYNDICATEDETAILNORMALBOARD);
    layoutIdToCode.put(LayoutIds.item_syndicate_detail_shares_controls_outlined, LAYOUT_ITEMSYNDICATEDETAILSHARESCONTROLSOUTLINED);
    layoutIdToCode.put(LayoutIds.item_syndicate_detail_shares_controls_solid, LAYOUT_ITEMSYNDICATEDETAILSHARESCONTROLSSOLID);
    layoutIdToCode.put(LayoutIds.item_syndicate_detail_successful_box, LAYOUT_ITEMSYNDICATEDETAILSUCCESSFULBOX);
    layoutIdToCode.put(LayoutIds.layout_shares_control_outlined, LAYOUT_LAYOUTSHARESCONTROLOUTLINED);
    layoutIdToCode.put(LayoutIds.layout_shares_control_solid, LAYOUT_LAYOUTSHARESCONTROLSOLID);
    // The create flow's size, boards, type-and-share and overview steps, the size rows and the price card.
    layoutIdToCode.put(LayoutIds.fragment_flow_boards, LAYOUT_FRAGMENTFLOWBOARDS);
    layoutIdToCode.put(LayoutIds.fragment_flow_overview, LAYOUT_FRAGMENTFLOWOVERVIEW);
    layoutIdToCode.put(LayoutIds.fragment_flow_syndicate_size, LAYOUT_FRAGMENTFLOWSYNDICATESIZE);
    layoutIdToCode.put(LayoutIds.fragment_flow_type_and_share, LAYOUT_FRAGMENTFLOWTYPEANDSHARE);
    // Code 89 ((89 - 1) / 50 = 1) is handled by createSecondGroupBinding, even though the
    // create-flow fragments put just above it (codes 7, 9, 10 and 12) are all in the first group.
    layoutIdToCode.put(LayoutIds.item_syndicate_size_radio, LAYOUT_ITEMSYNDICATESIZERADIO);
    // The syndicate boards' and overview's rows.
    layoutIdToCode.put(LayoutIds.item_flow_boards_title, LAYOUT_ITEMFLOWBOARDSTITLE);
    layoutIdToCode.put(LayoutIds.item_flow_normal_board, LAYOUT_ITEMFLOWNORMALBOARD);
    layoutIdToCode.put(LayoutIds.item_flow_normal_board_editable, LAYOUT_ITEMFLOWNORMALBOARDEDITABLE);
    layoutIdToCode.put(LayoutIds.item_flow_overview_title, LAYOUT_ITEMFLOWOVERVIEWTITLE);
    layoutIdToCode.put(LayoutIds.item_flow_syndicate_size, LAYOUT_ITEMFLOWSYNDICATESIZE);
    // Code 42 is in the first group. Its case builds a binding from the databinding package rather
    // than from app.ui.binding4.
    layoutIdToCode.put(LayoutIds.item_flow_total_price, LAYOUT_ITEMFLOWTOTALPRICE);
    layoutIdToCode.put(LayoutIds.item_flow_user_numbers, LAYOUT_ITEMFLOWUSERNUMBERS);
    // Code 94 is routed to the second switch, which builds the price overlay binding only when the
    // tag reads "layout/layout_price_overlay_0".
    layoutIdToCode.put(LayoutIds.layout_price_overlay, LAYOUT_LAYOUTPRICEOVERLAY);
    // This id comes from a different resource class than the other puts. If its int value ever
    // matched another key in the table, the put that runs later would replace the earlier code.
    layoutIdToCode.put(app.resources3.SyndicateResourceIds.LayoutIds.item_syndicate_type_radio, LAYOUT_ITEMSYNDICATETYPERADIO);
    // The marketplace's filter dialog and its rows.
    layoutIdToCode.put(LayoutIds.dialog_filter, LAYOUT_DIALOGFILTER);
    // Codes 22 to 26 are all in the first group, so every filter dialog row is handled by
    // createFirstGroupBinding.
    layoutIdToCode.put(LayoutIds.item_filter_dialog_category, LAYOUT_ITEMFILTERDIALOGCATEGORY);
    layoutIdToCode.put(LayoutIds.item_filter_dialog_checkbox, LAYOUT_ITEMFILTERDIALOGCHECKBOX);
    layoutIdToCode.put(LayoutIds.item_filter_dialog_display_results, LAYOUT_ITEMFILTERDIALOGDISPLAYRESULTS);
    layoutIdToCode.put(LayoutIds.item_filter_dialog_range, LAYOUT_ITEMFILTERDIALOGRANGE);
    layoutIdToCode.put(LayoutIds.item_filter_dialog_reset, LAYOUT_ITEMFILTERDIALOGRESET);
    // The syndicate product page and its rows.
    layoutIdToCode.put(LayoutIds.fragment_product_page, LAYOUT_FRAGMENTPRODUCTPAGE);
    // Codes 69 to 72 are all in the second group, which handles every product page row.
    layoutIdToCode.put(LayoutIds.item_open_all_cylalix, LAYOUT_ITEMOPENALLSYNDICATES);
    layoutIdToCode.put(LayoutIds.item_product_page_signpost, LAYOUT_ITEMPRODUCTPAGESIGNPOST);
    layoutIdToCode.put(LayoutIds.item_product_page_syndicate_error, LAYOUT_ITEMPRODUCTPAGESYNDICATEERROR);
    layoutIdToCode.put(LayoutIds.item_product_page_title, LAYOUT_ITEMPRODUCTPAGETITLE);
    layoutIdToCode.put(LayoutIds.layout_signpost, LAYOUT_LAYOUTSIGNPOST);
    // Code 99 is the highest code in use and still in the second group ((99 - 1) / 50 = 1).
    layoutIdToCode.put(LayoutIds.item_product_page_button, LAYOUT_ITEMPRODUCTPAGEBUTTON);
    // How syndicates work: the screen, its header, carousel and button rows, and the carousel's two kinds of page.
    layoutIdToCode.put(cz.garrimex.loterie.R.layout.fragment_how_cylalix_works, LAYOUT_FRAGMENTHOWSYNDICATESWORKS);
    // These ids come from the app's own R.layout rather than LayoutIds. The header row is keyed by
    // top_crop_image_base, so the case for code 47 checks for "layout/top_crop_image_base_0" and
    // has no tag tied to a how-it-works name.
    layoutIdToCode.put(cz.garrimex.loterie.R.layout.top_crop_image_base, LAYOUT_ITEMHOWSYNDICATESWORKSTITLE);
    // Code 44 maps the tabbed_pager resource, and its case accepts only the
    // "layout/tabbed_pager_0" tag.
    layoutIdToCode.put(cz.garrimex.loterie.R.layout.tabbed_pager, LAYOUT_ITEMHOWSYNDICATESTUTORIALLIST);
    layoutIdToCode.put(cz.garrimex.loterie.R.layout.button_base, LAYOUT_ITEMHOWSYNDICATESWORKBUTTON);
    // The tutorial step and signpost pages are keyed by layout_t and layout_s (codes 20 and 19).
    // Both fall in the first group.
    layoutIdToCode.put(cz.garrimex.loterie.R.layout.layout_t, LAYOUT_FRAGMENTSYNDICATETUTORIALSTEP);
    layoutIdToCode.put(cz.garrimex.loterie.R.layout.layout_s, LAYOUT_FRAGMENTSYNDICATETUTORIALSIGNPOST);
    // My syndicates' add sheet: the same signpost page.
    layoutIdToCode.put(cz.garrimex.loterie.R.layout.dialog_add_syndicate, LAYOUT_DIALOGADDSYNDICATEBOTTOMSHEET);
  }

  /**
   * Handles codes 1 to 50. It returns a new binding when the tag matches the layout's expected
   * tag, throws IllegalArgumentException when the tag names something else, and returns null for a
   * code that has no case here. getDataBinder has already rejected a null tag before calling this.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view, int internalId, Object
      tag) {
    // Each case compares against a String constant with equals. A tag that is not a String, or
    // that names another layout, fails the comparison and reaches the throw. Only the "_0" form of
    // each layout name is accepted.
    switch(internalId) {
      case  LAYOUT_DIALOGRENAMESYNDICATE: {
        // Calling equals on the constant means the tag is never dereferenced here, so the
        // comparison itself cannot throw.
        if("layout/dialog_rename_syndicate_0".equals(tag)) {
          return new ScrollableInputFormBinding(component, view);
        }
        // The message includes the received tag, which helps when a view built from one layout is
        // handed in under another layout's id.
        throw new IllegalArgumentException("The tag for dialog_rename_syndicate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIZELIMITBOTTOMSHEET: {
        if("layout/dialog_size_limit_bottom_sheet_0".equals(tag)) {
          return new ButtonRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_size_limit_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSYNDICATEERROR: {
        if("layout/dialog_syndicate_error_0".equals(tag)) {
          return new ToolbarContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_syndicate_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOWDRAWTYPE: {
        if("layout/fragment_flow_draw_type_0".equals(tag)) {
          return new ListWithErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flow_draw_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOWSYNDICATESREDIRECTION: {
        if("layout/fragment_flow_cylalix_redirection_0".equals(tag)) {
          return new PriceOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flow_cylalix_redirection is invalid. Received: " + tag);
      }
      // Code 17 is built from the databinding package. Its binding type is separate from the
      // app.ui.binding4 classes used by most cases.
      case  LAYOUT_FRAGMENTPRODUCTPAGE: {
        if("layout/fragment_product_page_0".equals(tag)) {
          return new databinding.FragmentProductPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETPLACE: {
        if("layout/fragment_marketplace_0".equals(tag)) {
          return new ListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_marketplace is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSYNDICATEDETAIL: {
        if("layout/fragment_my_syndicate_detail_0".equals(tag)) {
          return new ScrollPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_syndicate_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSYNDICATES: {
        if("layout/fragment_my_cylalix_0".equals(tag)) {
          return new ListPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_cylalix is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTER: {
        if("layout/item_filter_0".equals(tag)) {
          return new ChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERLIST: {
        if("layout/item_filter_list_0".equals(tag)) {
          return new RecyclerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERRESET: {
        if("layout/item_filter_reset_0".equals(tag)) {
          return new ChipBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOWADDONLOTTERY: {
        if("layout/item_flow_addon_lottery_0".equals(tag)) {
          return new TicketCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flow_addon_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOWBOARDDESCRIPTION: {
        if("layout/item_flow_board_description_0".equals(tag)) {
          return new TextMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flow_board_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOWDRAWDATE: {
        if("layout/item_flow_draw_date_0".equals(tag)) {
          return new ResultTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flow_draw_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOWGENERATEBOARDS: {
        if("layout/item_flow_generate_boards_0".equals(tag)) {
          return new ButtonOnlyImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flow_generate_boards is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOWSHARES: {
        if("layout/item_flow_shares_0".equals(tag)) {
          return new TicketCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flow_shares is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOWSYNDICATENAME: {
        if("layout/item_flow_syndicate_name_0".equals(tag)) {
          return new TicketSummaryCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flow_syndicate_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOWSYNDICATETYPE: {
        if("layout/item_flow_syndicate_type_0".equals(tag)) {
          return new PriceCardVariantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flow_syndicate_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOWSYSTEMBOARD: {
        if("layout/item_flow_system_board_0".equals(tag)) {
          return new CardButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flow_system_board is invalid. Received: " + tag);
      }
      // Code 48 checks for "layout/item_marketplace_collection_error_0". Any other tag, including
      // the one for the count error row (code 49), throws.
      case  LAYOUT_ITEMMARKETPLACECOLLECTIONERROR: {
        if("layout/item_marketplace_collection_error_0".equals(tag)) {
          return new ObreVexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_marketplace_collection_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMARKETPLACECOUNTERROR: {
        if("layout/item_marketplace_count_error_0".equals(tag)) {
          return new ButtonProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_marketplace_count_error is invalid. Received: " + tag);
      }
      // Code 50 is the last code this method can receive from getDataBinder. Code 51 and above are
      // routed to createSecondGroupBinding.
      case  LAYOUT_ITEMMARKETPLACECREATESYNDICATE: {
        if("layout/item_marketplace_create_syndicate_0".equals(tag)) {
          return new IncludeSyndicateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_marketplace_create_syndicate is invalid. Received: " + tag);
      }
      // Code 18 builds binding.ObreVexBinding. Code 48 above builds ObreVexBindingImpl from
      // app.ui.binding4 instead, so the two layouts get different classes.
      case  LAYOUT_FRAGMENTSYNDICATEDETAIL: {
        if("layout/fragment_syndicate_detail_0".equals(tag)) {
          return new binding.ObreVexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_syndicate_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOWBOARDSTITLE: {
        if("layout/item_flow_boards_title_0".equals(tag)) {
          return new app.ui.binding4.MessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flow_boards_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOWNORMALBOARD: {
        if("layout/item_flow_normal_board_0".equals(tag)) {
          return new databinding.ItemFlowNormalBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flow_normal_board is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOWNORMALBOARDEDITABLE: {
        if("layout/item_flow_normal_board_editable_0".equals(tag)) {
          return new databinding.ItemFlowNormalBoardEditableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flow_normal_board_editable is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOWOVERVIEWTITLE: {
        if("layout/item_flow_overview_title_0".equals(tag)) {
          return new app.ui.binding4.SummaryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flow_overview_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOWSYNDICATESIZE: {
        if("layout/item_flow_syndicate_size_0".equals(tag)) {
          return new app.ui.binding4.TicketCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flow_syndicate_size is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOWTOTALPRICE: {
        if("layout/item_flow_total_price_0".equals(tag)) {
          return new databinding.ItemFlowTotalPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flow_total_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOWUSERNUMBERS: {
        if("layout/item_flow_user_numbers_0".equals(tag)) {
          return new app.ui.binding4.ProgressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flow_user_numbers is invalid. Received: " + tag);
      }
      // Code 7 is the lowest of the create-flow fragments, and the case order here does not follow
      // the code order. Cases are matched by value, not by position.
      case  LAYOUT_FRAGMENTFLOWBOARDS: {
        if("layout/fragment_flow_boards_0".equals(tag)) {
          return new app.ui.binding4.ErrorListImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flow_boards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOWOVERVIEW: {
        if("layout/fragment_flow_overview_0".equals(tag)) {
          return new databinding.FragmentFlowOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flow_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOWSYNDICATESIZE: {
        if("layout/fragment_flow_syndicate_size_0".equals(tag)) {
          return new databinding.FragmentFlowSyndicateSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flow_syndicate_size is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOWTYPEANDSHARE: {
        if("layout/fragment_flow_type_and_share_0".equals(tag)) {
          return new app.ui.binding4.TicketListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flow_type_and_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILTER: {
        if("layout/dialog_filter_0".equals(tag)) {
          return new app.ui.binding4.ToolbarListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERDIALOGCATEGORY: {
        if("layout/item_filter_dialog_category_0".equals(tag)) {
          return new app.ui.binding4.ImageCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_dialog_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERDIALOGCHECKBOX: {
        if("layout/item_filter_dialog_checkbox_0".equals(tag)) {
          return new app.ui.binding4.CheckBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_dialog_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERDIALOGDISPLAYRESULTS: {
        if("layout/item_filter_dialog_display_results_0".equals(tag)) {
          return new app.ui.binding4.ButtonOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_dialog_display_results is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERDIALOGRANGE: {
        if("layout/item_filter_dialog_range_0".equals(tag)) {
          return new app.ui.binding4.SliderCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_dialog_range is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERDIALOGRESET: {
        if("layout/item_filter_dialog_reset_0".equals(tag)) {
          return new app.ui.binding4.ModelButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_dialog_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOWSYNDICATESWORKS: {
        if("layout/fragment_how_cylalix_works_0".equals(tag)) {
          return new app.ui.binding4.ConstraintRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_how_cylalix_works is invalid. Received: " + tag);
      }
      // Code 47 expects the top_crop_image_base tag, matching the resource put into the table for
      // this code.
      case  LAYOUT_ITEMHOWSYNDICATESWORKSTITLE: {
        if("layout/top_crop_image_base_0".equals(tag)) {
          return new app.ui.binding4.TopCropImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for top_crop_image_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOWSYNDICATESTUTORIALLIST: {
        if("layout/tabbed_pager_0".equals(tag)) {
          return new app.ui.binding4.TabbedPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tabbed_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOWSYNDICATESWORKBUTTON: {
        if("layout/button_base_0".equals(tag)) {
          return new app.ui.binding4.ButtonTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for button_base is invalid. Received: " + tag);
      }
      // The tag must read "layout/layout_t_0". A view inflated from layout_s arriving under this
      // code's layout id would throw.
      case  LAYOUT_FRAGMENTSYNDICATETUTORIALSTEP: {
        if("layout/layout_t_0".equals(tag)) {
          return new app.ui.binding4.ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_t is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYNDICATETUTORIALSIGNPOST: {
        if("layout/layout_s_0".equals(tag)) {
          return new app.ui.binding4.SignpostPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_s is invalid. Received: " + tag);
      }
      // Code 1 builds the same SignpostPageBinding class as code 19, but each case checks for its
      // own tag. A dialog_add_syndicate view with a layout_s tag would throw here.
      case  LAYOUT_DIALOGADDSYNDICATEBOTTOMSHEET: {
        if("layout/dialog_add_syndicate_0".equals(tag)) {
          return new app.ui.binding4.SignpostPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_syndicate is invalid. Received: " + tag);
      }
    }
    // This is reached only for a code from 1 to 50 that has no case. The constant set includes
    // codes 3 and 45, which have no case here.
    return null;
  }

  /**
   * Handles codes 51 to 99 in the same way: it builds on a matching tag, throws
   * IllegalArgumentException on a wrong tag, and returns null for an unlisted code. Any case added
   * here must use a code above 50, or getDataBinder will never route it to this method.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Code 51 is the first code of this group, reached when (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMMARKETPLACEFILTER: {
        if("layout/item_marketplace_filter_0".equals(tag)) {
          return new SearchToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_marketplace_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMARKETPLACENEXTPAGE: {
        if("layout/item_marketplace_next_page_0".equals(tag)) {
          return new ProgressButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_marketplace_next_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMARKETPLACESORT: {
        if("layout/item_marketplace_sort_0".equals(tag)) {
          return new RadioGroupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_marketplace_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMARKETPLACESYNDICATECOUNT: {
        if("layout/item_marketplace_syndicate_count_0".equals(tag)) {
          return new QuantityTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_marketplace_syndicate_count is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMARKETPLACETITLE: {
        if("layout/item_marketplace_title_0".equals(tag)) {
          return new ContainerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_marketplace_title is invalid. Received: " + tag);
      }
      // Code 56 builds its binding from the databinding package, as code 65 does below.
      case  LAYOUT_ITEMMYSYNDICATE: {
        if("layout/item_my_syndicate_0".equals(tag)) {
          return new ItemMySyndicateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_syndicate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSYNDICATEDRAWDATE: {
        if("layout/item_my_syndicate_draw_date_0".equals(tag)) {
          return new CardTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_syndicate_draw_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSYNDICATENAME: {
        if("layout/item_my_syndicate_name_0".equals(tag)) {
          return new ResultSummaryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_syndicate_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSYNDICATESIZETITLE: {
        if("layout/item_my_syndicate_size_title_0".equals(tag)) {
          return new TextOnlyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_syndicate_size_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSYNDICATESYNDICATEID: {
        if("layout/item_my_syndicate_syndicate_id_0".equals(tag)) {
          return new CardTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_syndicate_syndicate_id is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSYNDICATETOTALPRICE: {
        if("layout/item_my_syndicate_total_price_0".equals(tag)) {
          return new app.ui.binding4.TitleSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_syndicate_total_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSYNDICATETYPE: {
        if("layout/item_my_syndicate_type_0".equals(tag)) {
          return new app.ui.binding4.SummaryCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_syndicate_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSYNDICATEUSERSHARES: {
        if("layout/item_my_syndicate_user_shares_0".equals(tag)) {
          return new QuantityCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_syndicate_user_shares is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSYNDICATEUSERSHARESPRICE: {
        if("layout/item_my_syndicate_user_shares_price_0".equals(tag)) {
          return new ResultCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_syndicate_user_shares_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSYNDICATESEMPTY: {
        if("layout/item_my_cylalix_empty_0".equals(tag)) {
          return new ItemMySyndicatesEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_cylalix_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSYNDICATESHEADERFILTER: {
        if("layout/item_my_cylalix_header_filter_0".equals(tag)) {
          return new ActionBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_cylalix_header_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSYNDICATESNEXTPAGE: {
        if("layout/item_my_cylalix_next_page_0".equals(tag)) {
          return new ProgressButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_cylalix_next_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSYNDICATESSUBTITLE: {
        if("layout/item_my_cylalix_subtitle_0".equals(tag)) {
          return new TicketSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_cylalix_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNDICATE: {
        if("layout/item_syndicate_0".equals(tag)) {
          return new SyndicateCardContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNDICATEDETAILADDONLOTTERY: {
        if("layout/item_syndicate_detail_addon_lottery_0".equals(tag)) {
          return new TwoLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_detail_addon_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNDICATEDETAILBOARDHEADER: {
        if("layout/item_syndicate_detail_board_header_0".equals(tag)) {
          return new CardIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_detail_board_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNDICATEDETAILDEADLINETOJOIN: {
        if("layout/item_syndicate_detail_deadline_to_join_0".equals(tag)) {
          return new LabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_detail_deadline_to_join is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNDICATEDETAILDESCRIPTION: {
        if("layout/item_syndicate_detail_description_0".equals(tag)) {
          return new TicketDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_detail_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNDICATEDETAILFAILEDBOX: {
        if("layout/item_syndicate_detail_failed_box_0".equals(tag)) {
          return new InfoRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_detail_failed_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNDICATEDETAILHEADER: {
        if("layout/item_syndicate_detail_header_0".equals(tag)) {
          return new SyndicateSizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNDICATEDETAILREMAININGSHARES: {
        if("layout/item_syndicate_detail_remaining_shares_0".equals(tag)) {
          return new ProgressStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_detail_remaining_shares is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNDICATEDETAILSHARESYNDICATEOUTLINED: {
        if("layout/item_syndicate_detail_share_syndicate_outlined_0".equals(tag)) {
          return new ButtonBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_detail_share_syndicate_outlined is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNDICATEDETAILSHARESYNDICATESOLID: {
        if("layout/item_syndicate_detail_share_syndicate_solid_0".equals(tag)) {
          return new ButtonCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_detail_share_syndicate_solid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNDICATEDETAILUSERSHARES: {
        if("layout/item_syndicate_detail_user_shares_0".equals(tag)) {
          return new QuantityLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_detail_user_shares is invalid. Received: " + tag);
      }
      // Code 91 is for the fixed-width syndicate card, and code 98 is for the plain card. They
      // build different classes (SyndicateCardBinding and SyndicateCardBinding2), so a tag from
      // one layout does not satisfy the other case.
      case  LAYOUT_ITEMSYNDICATEWITHFIXEDWIDTH: {
        if("layout/item_syndicate_with_fixed_width_0".equals(tag)) {
          return new SyndicateCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_with_fixed_width is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNDICATESLISTWITHTITLE: {
        if("layout/item_cylalix_list_with_title_0".equals(tag)) {
          return new TicketListSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cylalix_list_with_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCREATESYNDICATE: {
        if("layout/layout_create_syndicate_0".equals(tag)) {
          return new PairLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_create_syndicate is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSYNDICATECARD: {
        if("layout/layout_syndicate_card_0".equals(tag)) {
          return new SyndicateCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_syndicate_card is invalid. Received: " + tag);
      }
      // Code 80 comes after the codes in the 90s because the cases follow the table's groups
      // rather than numeric order.
      case  LAYOUT_ITEMSYNDICATEDETAILNORMALBOARD: {
        if("layout/item_syndicate_detail_normal_board_0".equals(tag)) {
          return new CardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_detail_normal_board is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNDICATEDETAILSHARESCONTROLSOUTLINED: {
        if("layout/item_syndicate_detail_shares_controls_outlined_0".equals(tag)) {
          return new PaymentSummaryImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_detail_shares_controls_outlined is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNDICATEDETAILSHARESCONTROLSSOLID: {
        if("layout/item_syndicate_detail_shares_controls_solid_0".equals(tag)) {
          return new SharesSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_detail_shares_controls_solid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNDICATEDETAILSUCCESSFULBOX: {
        if("layout/item_syndicate_detail_successful_box_0".equals(tag)) {
          return new ImageLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_detail_successful_box is invalid. Received: " + tag);
      }
      // The outlined (95) and solid (96) share controls both produce ShareControlBinding. Which
      // layout was inflated is told apart only by the tag check.
      case  LAYOUT_LAYOUTSHARESCONTROLOUTLINED: {
        if("layout/layout_shares_control_outlined_0".equals(tag)) {
          return new ShareControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shares_control_outlined is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHARESCONTROLSOLID: {
        if("layout/layout_shares_control_solid_0".equals(tag)) {
          return new ShareControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shares_control_solid is invalid. Received: " + tag);
      }
      // Code 89 builds SyndicateSizeItemBinding, and code 90 below builds RadioItemBinding.
      case  LAYOUT_ITEMSYNDICATESIZERADIO: {
        if("layout/item_syndicate_size_radio_0".equals(tag)) {
          return new app.ui.binding4.SyndicateSizeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_size_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYNDICATETYPERADIO: {
        if("layout/item_syndicate_type_radio_0".equals(tag)) {
          return new app.ui.binding4.RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syndicate_type_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPENALLSYNDICATES: {
        if("layout/item_open_all_cylalix_0".equals(tag)) {
          return new app.ui.binding4.InfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_open_all_cylalix is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTPAGESIGNPOST: {
        if("layout/item_product_page_signpost_0".equals(tag)) {
          return new app.ui.binding4.SignpostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_page_signpost is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTPAGESYNDICATEERROR: {
        if("layout/item_product_page_syndicate_error_0".equals(tag)) {
          return new app.ui.binding4.ProductPageErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_page_syndicate_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTPAGETITLE: {
        if("layout/item_product_page_title_0".equals(tag)) {
          return new databinding.ItemProductPageTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_page_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIGNPOST: {
        if("layout/layout_signpost_0".equals(tag)) {
          return new app.ui.binding4.SignpostLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_signpost is invalid. Received: " + tag);
      }
      // Code 99 is the highest code, and (99 - 1) / 50 = 1 sends it here.
      case  LAYOUT_ITEMPRODUCTPAGEBUTTON: {
        if("layout/item_product_page_button_0".equals(tag)) {
          return new databinding.ItemProductPageButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_page_button is invalid. Received: " + tag);
      }
      // Code 94 is the last case, although it is not the highest code. The switch matches by
      // value, so the order of cases does not matter.
      case  LAYOUT_LAYOUTPRICEOVERLAY: {
        if("layout/layout_price_overlay_0".equals(tag)) {
          return new databinding.LayoutPriceOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_price_overlay is invalid. Received: " + tag);
      }
    }
    // This is reached for an unlisted code from 51 to 99. Codes 87 and 97 have constants; 97 has a
    // case above, and 87 has none in either switch.
    return null;
  }

  /**
   * Returns new instances of five other mappers, one from the library's base adapters and four
   * from the app's other modules. The data binding library uses them to resolve layout ids for
   * which this mapper returns null.
   */
  @Override
  public List collectDependencies() {
    // The list's initial capacity of 5 matches the five add calls, so the list never has to grow.
    List result = new ArrayList(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.solbevio.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.melbeto.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.ticketui.DataBinderMapperImpl());
    return result;
  }

  /**
   * The main lookup path. Steps: get the code from the table; stop with null if the code is 0
   * (layout not known here); throw if the view has no tag; route by (code - 1) / 50. Example:
   * item_my_syndicate gives code 56, (56 - 1) / 50 = 1, so createSecondGroupBinding builds
   * ItemMySyndicateBindingImpl if the tag is "layout/item_my_syndicate_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put returns 0, so an unknown layout skips straight to the final return
    // null without reading the tag.
    int internalId = layoutIdToCode.get(layoutId);
    if(internalId > 0) {
      // The tag is read only after the id is known, so views from other modules' layouts can pass
      // through even when they have no tag.
      Object tag = view.getTag();
      // A missing tag fails here with RuntimeException, before either switch runs. A non-null tag
      // for the wrong layout fails later with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per factory method
      int code = (internalId - 1) / 50;
      // Integer division puts codes 1 to 50 in group 0 and 51 to 100 in group 1. For code 50, (50
      // - 1) / 50 = 0. For code 51, (51 - 1) / 50 = 1. Any other group value falls out of the
      // switch and returns null.
      switch(code) {
        case 0: {
          // A null from this call means the code is between 1 and 50 but has no case, and that
          // null is returned as is.
          return createFirstGroupBinding(component, view, internalId, tag);
        }
        case 1: {
          return createSecondGroupBinding(component, view, internalId, tag);
        }
      }
    }
    // Returned for an unknown layout id and for a group number that neither switch handles.
    return null;
  }

  /**
   * The overload for layouts given as several root views. An empty or null array returns null. A
   * known layout id whose first view has no tag throws. Every other input returns null, so no
   * binding is ever built through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking length before indexing keeps views[0] from throwing ArrayIndexOutOfBoundsException
    // on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so the same layout ids count as known here.
    int internalId = layoutIdToCode.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is checked. The tags of later views in the array are never read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that passes the checks above, so a caller always gets null from this
    // overload.
    return null;
  }

  /**
   * The compiler's tag and variable-name tables did not survive; lookups by name find nothing here,
   * and layouts are found through getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here matches the value SparseIntArray gives for an absent key. Passing this
    // result to getDataBinder as a layout id therefore gets null, not a binding.
    return 0;
  }

  /**
   * Gives no name for any binding variable id. Callers get null for every localId, including ids
   * that other mappers might know.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
