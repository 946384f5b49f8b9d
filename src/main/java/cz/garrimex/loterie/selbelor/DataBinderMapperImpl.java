/*
 * Turns an inflated view and a layout resource id into the matching generated ViewDataBinding for
 * this module. A static SparseIntArray first maps each known resource id to a private index from 1
 * to 42. getDataBinder switches on that index, checks the root view's tag against the single
 * string expected for that layout, and builds that layout's binding class. Ids missing from the
 * table give null, so the data-binding runtime can try the mappers that collectDependencies
 * returns. Name-based lookups always answer 0 or null.
 */
package cz.garrimex.loterie.selbelor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation3.LayoutIds;

import app.binding.TicketStatusBinding;
import app.binding.BetSummaryBinding;
import app.binding.ScreenDetailBinding;
import app.binding.ItemBadgeBinding;
import app.binding.ListPanelBinding;
import app.binding.PageDetailBinding;
import app.binding.CardPageBinding;
import app.binding.DetailCardBinding;
import app.binding.ListItemBinding;
import app.binding.MiniRentaBindingImpl;
import app.binding.SingleTextBindingImpl;
import app.binding.ItemMiniRentaGalleVanBinding;
import app.binding.ItemTalsavoBinding;
import app.binding.ItemTalsavoDescriptionBinding;
import app.binding.ItemTalsavoHeaderBinding;
import app.binding.DialogBetAddFavouriteBinding;
import app.binding.ItemTalsavoLotteryBinding;
import app.binding.DialogBetCancelConfirmationBinding;
import app.binding.ItemMyBetEmptySectionBinding;
import app.binding.DialogDeleteConfirmationBinding;
import app.binding.ItemMyBetFetchNextBinding;
import app.binding.ItemMyBetFinishedBinding;
import app.binding.TicketSubscriptionBinding;
import app.binding.ConstraintLayoutBinding;
import app.binding.TicketTitleBinding;
import app.binding.ScrollButtonBinding;
import app.binding.TicketCardBinding;
import app.binding.ScrollActionBinding;
import app.binding.TicketCardGuidelineBinding;
import app.binding.SimpleDialogBindingImpl;
import app.binding.ItemSummaryBinding;
import app.binding.AnimationsBinding;
import app.binding.IconTextBinding;
import app.binding.TabbedListBindingImpl;
import app.binding.ClockOptionsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no instance state, only static tables, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Indices start at 1 and run without gaps to 42. SparseIntArray.get returns 0 for a missing key,
   * so 0 must stay free to mean the layout is not handled here. Adding a layout takes an unused
   * index, a put in the static block and a matching case in getDataBinder, all three together.
   */
  private static final int LAYOUT_DIALOGASTROCLOCKBOTTOMSHEET = 1;

  private static final int LAYOUT_DIALOGBETADDFAVOURITE = 2;

  private static final int LAYOUT_DIALOGBETCANCELCONFIRMATION = 3;

  private static final int LAYOUT_DIALOGDELETECONFIRMATION = 4;

  private static final int LAYOUT_DIALOGESCRATCHAD = 5;

  private static final int LAYOUT_DIALOGONLINEBETCONFIRMATION = 6;

  private static final int LAYOUT_DIALOGSTASTNEDATUMBOTTOMSHEET = 7;

  private static final int LAYOUT_DIALOGSTASTNEDATUMINFO = 8;

  private static final int LAYOUT_DIALOGSUBMITBETERROR = 9;

  private static final int LAYOUT_DIALOGZODIACBOTTOMSHEET = 10;

  private static final int LAYOUT_FRAGMENTASTROCLOCKSKIN = 11;

  private static final int LAYOUT_FRAGMENTMINIRENTAANIMATIONS = 12;

  private static final int LAYOUT_FRAGMENTMINIRENTAQUICKBETS = 13;

  private static final int LAYOUT_FRAGMENTMULTIBETS = 14;

  private static final int LAYOUT_FRAGMENTMYBETDETAIL = 15;

  private static final int LAYOUT_FRAGMENTMYBETSLIST = 16;

  private static final int LAYOUT_FRAGMENTMYFAVOURITEBETDETAIL = 17;

  private static final int LAYOUT_FRAGMENTMYFAVOURITEBETSLIST = 18;

  private static final int LAYOUT_FRAGMENTONLINETICKETOVERVIEW = 19;

  private static final int LAYOUT_FRAGMENTQUICKBETS = 20;

  private static final int LAYOUT_FRAGMENTZODIACSKIN = 21;

  private static final int LAYOUT_ITEMMINIRENTAGENERATOR = 22;

  private static final int LAYOUT_ITEMMINIRENTAGENERATORTICK = 23;

  private static final int LAYOUT_ITEMMINIRENTAQUICKBETS = 24;

  private static final int LAYOUT_ITEMMULTIBET = 25;

  private static final int LAYOUT_ITEMMULTIBETDESCRIPTION = 26;

  private static final int LAYOUT_ITEMMULTIBETHEADER = 27;

  private static final int LAYOUT_ITEMMULTIBETLOTTERY = 28;

  private static final int LAYOUT_ITEMMYBETEMPTYSECTION = 29;

  private static final int LAYOUT_ITEMMYBETFETCHNEXT = 30;

  private static final int LAYOUT_ITEMMYBETFINISHED = 31;

  private static final int LAYOUT_ITEMMYBETHEADER = 32;

  private static final int LAYOUT_ITEMMYBETHEADERFILTER = 33;

  private static final int LAYOUT_ITEMMYBETOPEN = 34;

  private static final int LAYOUT_ITEMMYFAVOURITEBET = 35;

  private static final int LAYOUT_ITEMMYFAVOURITEBETHEADER = 36;

  private static final int LAYOUT_ITEMQUICKBETDEFAULT = 37;

  private static final int LAYOUT_ITEMQUICKBETEXPIRED = 38;

  private static final int LAYOUT_ITEMQUICKBETROW = 39;

  private static final int LAYOUT_ITEMQUICKBETSTASTNEDATUM = 40;

  private static final int LAYOUT_MERGERANDOMBETPLACED = 41;

  /** A multi-wager row's bet (TalsavoBackgroundAdapter): the lottery's logo. */
  private static final int LAYOUT_ITEMTALSAVOBACKGROUND = 42;

  // Maps a layout resource id to its internal index used by the switch below.
  private static final SparseIntArray layoutIdsByViewId = new SparseIntArray(41);

  static {
    // Each put links one resource id to one index. SparseIntArray keeps one value per key, so two
    // puts with the same id would leave only the later index.
    layoutIdsByViewId.put(LayoutIds.dialog_astro_clock_bottom_sheet, LAYOUT_DIALOGASTROCLOCKBOTTOMSHEET);
    layoutIdsByViewId.put(LayoutIds.dialog_bet_add_favourite, LAYOUT_DIALOGBETADDFAVOURITE);
    layoutIdsByViewId.put(LayoutIds.dialog_bet_cancel_confirmation, LAYOUT_DIALOGBETCANCELCONFIRMATION);
    layoutIdsByViewId.put(LayoutIds.dialog_delete_confirmation, LAYOUT_DIALOGDELETECONFIRMATION);
    // The constant name and the layout name differ here. Only the resource id in this put and the
    // tag string in the switch case have to agree.
    layoutIdsByViewId.put(LayoutIds.dialog_ralverex_ad, LAYOUT_DIALOGESCRATCHAD);
    layoutIdsByViewId.put(LayoutIds.dialog_online_bet_confirmation, LAYOUT_DIALOGONLINEBETCONFIRMATION);
    layoutIdsByViewId.put(LayoutIds.dialog_stastne_datum_bottom_sheet, LAYOUT_DIALOGSTASTNEDATUMBOTTOMSHEET);
    layoutIdsByViewId.put(LayoutIds.dialog_stastne_datum_info, LAYOUT_DIALOGSTASTNEDATUMINFO);
    layoutIdsByViewId.put(LayoutIds.dialog_submit_bet_error, LAYOUT_DIALOGSUBMITBETERROR);
    layoutIdsByViewId.put(LayoutIds.dialog_zodiac_bottom_sheet, LAYOUT_DIALOGZODIACBOTTOMSHEET);
    layoutIdsByViewId.put(LayoutIds.fragment_astro_clock_skin, LAYOUT_FRAGMENTASTROCLOCKSKIN);
    layoutIdsByViewId.put(LayoutIds.fragment_mini_renta_animations, LAYOUT_FRAGMENTMINIRENTAANIMATIONS);
    layoutIdsByViewId.put(LayoutIds.fragment_mini_renta_quick_bets, LAYOUT_FRAGMENTMINIRENTAQUICKBETS);
    // fragment_melnoro is stored under LAYOUT_FRAGMENTMULTIBETS, index 14. The switch looks it up
    // by that constant and checks the tag layout/fragment_melnoro_0.
    layoutIdsByViewId.put(LayoutIds.fragment_melnoro, LAYOUT_FRAGMENTMULTIBETS);
    layoutIdsByViewId.put(LayoutIds.fragment_my_bet_detail, LAYOUT_FRAGMENTMYBETDETAIL);
    layoutIdsByViewId.put(LayoutIds.fragment_my_bets_list, LAYOUT_FRAGMENTMYBETSLIST);
    layoutIdsByViewId.put(LayoutIds.fragment_my_favourite_bet_detail, LAYOUT_FRAGMENTMYFAVOURITEBETDETAIL);
    layoutIdsByViewId.put(LayoutIds.fragment_my_favourite_bets_list, LAYOUT_FRAGMENTMYFAVOURITEBETSLIST);
    layoutIdsByViewId.put(LayoutIds.fragment_online_ticket_overview, LAYOUT_FRAGMENTONLINETICKETOVERVIEW);
    layoutIdsByViewId.put(LayoutIds.fragment_quick_bets, LAYOUT_FRAGMENTQUICKBETS);
    layoutIdsByViewId.put(LayoutIds.fragment_zodiac_skin, LAYOUT_FRAGMENTZODIACSKIN);
    layoutIdsByViewId.put(LayoutIds.item_mini_renta_generator, LAYOUT_ITEMMINIRENTAGENERATOR);
    layoutIdsByViewId.put(LayoutIds.item_mini_renta_generator_tick, LAYOUT_ITEMMINIRENTAGENERATORTICK);
    layoutIdsByViewId.put(LayoutIds.item_mini_renta_quick_bets, LAYOUT_ITEMMINIRENTAQUICKBETS);
    // Indices 25 to 28 pair MULTIBET constants with item_talsavo layouts. The tag strings in the
    // switch follow the layout names, not the constant names.
    layoutIdsByViewId.put(LayoutIds.item_talsavo, LAYOUT_ITEMMULTIBET);
    layoutIdsByViewId.put(LayoutIds.item_talsavo_description, LAYOUT_ITEMMULTIBETDESCRIPTION);
    layoutIdsByViewId.put(LayoutIds.item_talsavo_header, LAYOUT_ITEMMULTIBETHEADER);
    layoutIdsByViewId.put(LayoutIds.item_talsavo_lottery, LAYOUT_ITEMMULTIBETLOTTERY);
    layoutIdsByViewId.put(LayoutIds.item_my_bet_empty_section, LAYOUT_ITEMMYBETEMPTYSECTION);
    layoutIdsByViewId.put(LayoutIds.item_my_bet_fetch_next, LAYOUT_ITEMMYBETFETCHNEXT);
    layoutIdsByViewId.put(LayoutIds.item_my_bet_finished, LAYOUT_ITEMMYBETFINISHED);
    layoutIdsByViewId.put(LayoutIds.item_my_bet_header, LAYOUT_ITEMMYBETHEADER);
    layoutIdsByViewId.put(LayoutIds.item_my_bet_header_filter, LAYOUT_ITEMMYBETHEADERFILTER);
    layoutIdsByViewId.put(LayoutIds.item_my_bet_open, LAYOUT_ITEMMYBETOPEN);
    layoutIdsByViewId.put(LayoutIds.item_my_favourite_bet, LAYOUT_ITEMMYFAVOURITEBET);
    layoutIdsByViewId.put(LayoutIds.item_my_favourite_bet_header, LAYOUT_ITEMMYFAVOURITEBETHEADER);
    layoutIdsByViewId.put(LayoutIds.item_quick_bet_default, LAYOUT_ITEMQUICKBETDEFAULT);
    layoutIdsByViewId.put(LayoutIds.item_quick_bet_expired, LAYOUT_ITEMQUICKBETEXPIRED);
    layoutIdsByViewId.put(LayoutIds.item_quick_bet_row, LAYOUT_ITEMQUICKBETROW);
    layoutIdsByViewId.put(LayoutIds.item_quick_bet_stastne_datum, LAYOUT_ITEMQUICKBETSTASTNEDATUM);
    layoutIdsByViewId.put(LayoutIds.merge_random_bet_placed, LAYOUT_MERGERANDOMBETPLACED);
    // This entry takes its id from the app module's R.layout class; every other entry reads
    // LayoutIds. The value still has to equal the id passed to getDataBinder for index 42 to be
    // found.
    layoutIdsByViewId.put(cz.garrimex.loterie.R.layout.item_talsavo_background, LAYOUT_ITEMTALSAVOBACKGROUND);
  }

  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // Seven mappers are added: the androidx base adapters and six other modules' mappers. The
    // data-binding runtime merges in the mappers listed here, so a layout this class does not know
    // can be bound by the module that owns it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
    // The obvenor module's mapper is not in this build yet; androidx.databinding.DataBinderMapperImpl loads it by name.
    result.add(new cz.garrimex.loterie.solbevio.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.melbeto.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.rating.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.ticketui.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.user.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Worked example: an id never put in the table reads as 0, fails the test below and goes
    // straight to the final return null without reading the view's tag.
    int localizedLayoutId = layoutIdsByViewId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only layouts found in the table reach this check. For them, a root view with no tag is an
      // error that throws, not a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked example: LayoutIds.item_talsavo maps to index 25, so the tag must equal
      // "layout/item_talsavo_0" and the result is an ItemTalsavoBinding. Any other tag throws
      // IllegalArgumentException, and the message includes the tag received.
      switch(localizedLayoutId) {
        // Every case compares the literal with equals(tag), so a tag of another type, such as an
        // Integer, fails the test and throws IllegalArgumentException instead of a
        // ClassCastException. Only the _0 suffix is accepted, so a view tagged with any other
        // suffix is rejected.
        case  LAYOUT_DIALOGASTROCLOCKBOTTOMSHEET: {
          if ("layout/dialog_astro_clock_bottom_sheet_0".equals(tag)) {
            // PickerDialogBindingImpl is also returned for dialog_zodiac_bottom_sheet at index 10,
            // so a change to that class affects both bottom sheets.
            return new app.binding.PickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_astro_clock_bottom_sheet is invalid. Received: " + tag);
        }
        // Index 2: a view inflated from dialog_bet_add_favourite and tagged
        // layout/dialog_bet_add_favourite_0 yields a DialogBetAddFavouriteBinding; the same id
        // with any other tag throws.
        case  LAYOUT_DIALOGBETADDFAVOURITE: {
          if ("layout/dialog_bet_add_favourite_0".equals(tag)) {
            return new DialogBetAddFavouriteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bet_add_favourite is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBETCANCELCONFIRMATION: {
          if ("layout/dialog_bet_cancel_confirmation_0".equals(tag)) {
            return new DialogBetCancelConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bet_cancel_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETECONFIRMATION: {
          if ("layout/dialog_delete_confirmation_0".equals(tag)) {
            return new DialogDeleteConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_confirmation is invalid. Received: " + tag);
        }
        // Index 5 is named LAYOUT_DIALOGESCRATCHAD but is looked up through dialog_ralverex_ad.
        // The tag literal and error text follow the layout name.
        case  LAYOUT_DIALOGESCRATCHAD: {
          if ("layout/dialog_ralverex_ad_0".equals(tag)) {
            return new app.binding.DialogRalverexAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ralverex_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLINEBETCONFIRMATION: {
          if ("layout/dialog_online_bet_confirmation_0".equals(tag)) {
            // The class returned does not follow the layout's name. Renaming a layout or a binding
            // class means editing the table entry, the tag literal and this constructor call
            // together.
            return new TicketSubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_online_bet_confirmation is invalid. Received: " + tag);
        }
        // Indices 7 and 8 are both for stastne_datum layouts but return different binding classes,
        // ClockOptionsBinding and ScrollButtonBinding, because each case is matched on its own
        // tag.
        case  LAYOUT_DIALOGSTASTNEDATUMBOTTOMSHEET: {
          if ("layout/dialog_stastne_datum_bottom_sheet_0".equals(tag)) {
            return new ClockOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stastne_datum_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTASTNEDATUMINFO: {
          if ("layout/dialog_stastne_datum_info_0".equals(tag)) {
            return new ScrollButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stastne_datum_info is invalid. Received: " + tag);
        }
        // Index 9: the tag layout/dialog_submit_bet_error_0 gives a ScrollActionBinding; a wrong
        // tag throws, and the message carries the tag received so the bad value shows in the stack
        // trace.
        case  LAYOUT_DIALOGSUBMITBETERROR: {
          if ("layout/dialog_submit_bet_error_0".equals(tag)) {
            return new ScrollActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_submit_bet_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGZODIACBOTTOMSHEET: {
          if ("layout/dialog_zodiac_bottom_sheet_0".equals(tag)) {
            return new app.binding.PickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_zodiac_bottom_sheet is invalid. Received: " + tag);
        }
        // Index 11 returns ClockSettingsBinding, referred to by its full package name; the zodiac
        // skin at index 21 likewise returns MelveDorBindingImpl by full name.
        case  LAYOUT_FRAGMENTASTROCLOCKSKIN: {
          if ("layout/fragment_astro_clock_skin_0".equals(tag)) {
            return new app.binding.ClockSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_astro_clock_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINIRENTAANIMATIONS: {
          if ("layout/fragment_mini_renta_animations_0".equals(tag)) {
            return new AnimationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mini_renta_animations is invalid. Received: " + tag);
        }
        // Index 13: the mini renta quick-bets fragment gets TabbedListBindingImpl. The plain
        // quick-bets fragment at index 20 gets ListItemBinding, so the two fragments do not share
        // a binding type.
        case  LAYOUT_FRAGMENTMINIRENTAQUICKBETS: {
          if ("layout/fragment_mini_renta_quick_bets_0".equals(tag)) {
            return new TabbedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mini_renta_quick_bets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTIBETS: {
          if ("layout/fragment_melnoro_0".equals(tag)) {
            return new app.binding.MelnoroDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_melnoro is invalid. Received: " + tag);
        }
        // Indices 15 to 18 cover the my-bet and favourite-bet list and detail fragments. Each has
        // its own tag and its own binding class, with no fallback between them.
        case  LAYOUT_FRAGMENTMYBETDETAIL: {
          if ("layout/fragment_my_bet_detail_0".equals(tag)) {
            return new ScreenDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_bet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBETSLIST: {
          if ("layout/fragment_my_bets_list_0".equals(tag)) {
            return new ListPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_bets_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFAVOURITEBETDETAIL: {
          if ("layout/fragment_my_favourite_bet_detail_0".equals(tag)) {
            return new PageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_favourite_bet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFAVOURITEBETSLIST: {
          if ("layout/fragment_my_favourite_bets_list_0".equals(tag)) {
            return new CardPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_favourite_bets_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINETICKETOVERVIEW: {
          if ("layout/fragment_online_ticket_overview_0".equals(tag)) {
            return new DetailCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_ticket_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUICKBETS: {
          if ("layout/fragment_quick_bets_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_bets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZODIACSKIN: {
          if ("layout/fragment_zodiac_skin_0".equals(tag)) {
            return new app.binding.MelveDorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zodiac_skin is invalid. Received: " + tag);
        }
        // Indices 22 to 24 are the mini renta item rows. A generator row tagged for the tick
        // layout still throws, because the comparison is against this case's exact string only.
        case  LAYOUT_ITEMMINIRENTAGENERATOR: {
          if ("layout/item_mini_renta_generator_0".equals(tag)) {
            return new MiniRentaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mini_renta_generator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINIRENTAGENERATORTICK: {
          if ("layout/item_mini_renta_generator_tick_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mini_renta_generator_tick is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINIRENTAQUICKBETS: {
          if ("layout/item_mini_renta_quick_bets_0".equals(tag)) {
            return new ItemMiniRentaGalleVanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mini_renta_quick_bets is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIBET: {
          if ("layout/item_talsavo_0".equals(tag)) {
            return new ItemTalsavoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_talsavo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIBETDESCRIPTION: {
          if ("layout/item_talsavo_description_0".equals(tag)) {
            return new ItemTalsavoDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_talsavo_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIBETHEADER: {
          if ("layout/item_talsavo_header_0".equals(tag)) {
            return new ItemTalsavoHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_talsavo_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIBETLOTTERY: {
          if ("layout/item_talsavo_lottery_0".equals(tag)) {
            return new ItemTalsavoLotteryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_talsavo_lottery is invalid. Received: " + tag);
        }
        // Indices 29 to 31 are my-bet list rows for an empty section, the fetch-next row and a
        // finished bet. Each is checked by a whole-string match, so none of them accepts another's
        // tag.
        case  LAYOUT_ITEMMYBETEMPTYSECTION: {
          if ("layout/item_my_bet_empty_section_0".equals(tag)) {
            return new ItemMyBetEmptySectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_bet_empty_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYBETFETCHNEXT: {
          if ("layout/item_my_bet_fetch_next_0".equals(tag)) {
            return new ItemMyBetFetchNextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_bet_fetch_next is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYBETFINISHED: {
          if ("layout/item_my_bet_finished_0".equals(tag)) {
            return new ItemMyBetFinishedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_bet_finished is invalid. Received: " + tag);
        }
        // Index 32 returns ConstraintLayoutBinding and index 33 returns TicketTitleBinding. Their
        // layout names share a prefix, but matching is on whole strings, so the two cannot be
        // confused.
        case  LAYOUT_ITEMMYBETHEADER: {
          if ("layout/item_my_bet_header_0".equals(tag)) {
            return new ConstraintLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_bet_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYBETHEADERFILTER: {
          if ("layout/item_my_bet_header_filter_0".equals(tag)) {
            return new TicketTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_bet_header_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYBETOPEN: {
          if ("layout/item_my_bet_open_0".equals(tag)) {
            return new TicketCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_bet_open is invalid. Received: " + tag);
        }
        // Index 35 returns TicketCardGuidelineBinding while index 34, the open bet row, returns
        // TicketCardBinding, so open and favourite rows are bound by different classes.
        case  LAYOUT_ITEMMYFAVOURITEBET: {
          if ("layout/item_my_favourite_bet_0".equals(tag)) {
            return new TicketCardGuidelineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_favourite_bet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYFAVOURITEBETHEADER: {
          if ("layout/item_my_favourite_bet_header_0".equals(tag)) {
            return new SimpleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_favourite_bet_header is invalid. Received: " + tag);
        }
        // Indices 37 to 40 are the quick-bet rows: default, expired, the plain row and the stastne
        // datum row, each returning its own binding class.
        case  LAYOUT_ITEMQUICKBETDEFAULT: {
          if ("layout/item_quick_bet_default_0".equals(tag)) {
            return new ItemSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_bet_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUICKBETEXPIRED: {
          if ("layout/item_quick_bet_expired_0".equals(tag)) {
            return new IconTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_bet_expired is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUICKBETROW: {
          if ("layout/item_quick_bet_row_0".equals(tag)) {
            return new TicketStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_bet_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUICKBETSTASTNEDATUM: {
          if ("layout/item_quick_bet_stastne_datum_0".equals(tag)) {
            return new BetSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_bet_stastne_datum is invalid. Received: " + tag);
        }
        // Index 41 is the merge_random_bet_placed layout and needs the tag
        // layout/merge_random_bet_placed_0 like every other entry.
        case  LAYOUT_MERGERANDOMBETPLACED: {
          if ("layout/merge_random_bet_placed_0".equals(tag)) {
            return new ItemBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for merge_random_bet_placed is invalid. Received: " + tag);
        }
        // Index 42 follows the same tag rule as the rest, although its id came from R.layout
        // rather than LayoutIds.
        case  LAYOUT_ITEMTALSAVOBACKGROUND: {
          if ("layout/item_talsavo_background_0".equals(tag)) {
            return new app.binding.TalsavoBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_talsavo_background is invalid. Received: " + tag);
        }
      }
    }
    // A null here is a miss, unlike the tag failures above, which throw; it is returned only for
    // ids absent from the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array answers null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and a missing tag throws
    // RuntimeException. With a tag present, or for an unknown id, the method returns null.
    int localizedLayoutId = layoutIdsByViewId.get(layoutId);
    if(localizedLayoutId > 0) {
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
    // 0 is also the table's not-found value, so a tag lookup gets the same answer as an unknown
    // layout id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Every binding-variable id, valid or not, maps to null, so no name can be reported for any id
    // through this mapper.
    return null;
  }
}
