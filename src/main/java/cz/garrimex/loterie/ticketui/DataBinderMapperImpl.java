/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding object
 * for this module's lottery ticket screens, or returns null so that other mappers can handle the
 * layout. A static SparseIntArray maps each RawIds layout id to a positive internal index. The
 * getDataBinder overloads look up that index and read the root view's tag. The single-view path
 * then hands off to one of two factory methods, each covering a block of up to fifty indices. Each
 * factory confirms that the tag names the expected layout before it builds the binding, and throws
 * IllegalArgumentException when the tag does not match. collectDependencies names two further
 * mappers to consult, and the name-based lookups return empty results.
 */
package cz.garrimex.loterie.ticketui;

import app.resources.RawIds;

import app.ui.ActionRowLayoutBinding;
import bindings.BetPayableExceptionBinding;
import app.ui.ButtonRowBinding;
import app.ui.ButtonRowBinding2;
import app.ui.ButtonsRecyclerBinding;
import app.ui.ButtonsRecyclerScrollBinding;
import app.ui.CardAmountBinding;
import app.ui.CardBarrierBinding;
import app.ui.TwoTextMaterialCardBinding;
import app.ui.CardTextBinding2;
import app.ui.CardTextBinding3;
import app.ui.CardTextBinding4;
import app.ui.CardTextPairBinding;
import app.ui.InfoCardBinding;
import app.ui.CardTextsBinding;
import app.ui.CheckBoxItemBinding;
import app.ui.ComposeBinding;
import app.ui.ComposeBindingImpl;
import app.ui.ConstraintTextBinding;
import bindings.FavoriteEscratchBinding;
import app.ui.FourButtonBindingImpl;
import app.ui.FrameTextBinding;
import app.ui.ImageButtonBindingImpl;
import app.ui.InputCombiStakeItemBinding;
import app.ui.InputFillRandomItemBinding;
import app.ui.InputGridHalfOfGridItemBinding;
import app.ui.InputGridSquareItemBinding;
import app.ui.InputGridSquareWithMultiplierItemBinding;
import app.ui.InputGridThirdItemBinding;
import app.ui.InputGridThirdWithMultiplierItemBinding;
import app.ui.InputKingsGameItemBinding;
import app.ui.InputTitleItemBinding;
import app.ui.LayoutGridWithMultiplierBinding;
import app.ui.ListContentBinding;
import app.ui.MainContentBinding;
import app.ui.NumberPickerBindingImpl;
import app.ui.ProgressBaseBinding;
import app.ui.ProgressLayoutBinding;
import app.ui.RadioButtonBindingImpl;
import app.ui.RadioItemBinding;
import app.ui.RadioTagCardBinding;
import app.ui.RecyclerLoadingBinding;
import app.ui.ScrollDetailBinding;
import app.ui.SingleTextCardBinding;
import app.ui.SwitchCardBinding;
import app.ui.TabsPagerLoadingBinding;
import app.ui.TaggedRadioButtonBindingImpl;
import app.ui.TextBaseBinding;
import app.ui.TextItemBinding2;
import app.ui.TextLabelBinding;
import app.ui.TextLayoutBinding;
import app.ui.TextOnlyCardBinding;
import app.ui.TextPairLabelBinding;
import app.ui.TicketDetailAddonLotteryViewItemBinding;
import app.ui.TicketDetailBetIdItemBinding;
import app.ui.TicketDetailBetInProgressItemBinding;
import app.ui.TicketDetailBetLoseItemBinding;
import app.ui.TicketDetailBetNameItemBinding;
import app.ui.TicketDetailBetStateDescriptionItemBinding;
import app.ui.TicketDetailBetUpsellItemBinding;
import app.ui.TicketDetailBetWinItemBinding;
import app.ui.TicketDetailBoardItemBinding;
import app.ui.TicketDetailBoardR6AddSubGameItemBinding;
import app.ui.CardTextBinding;
import app.ui.CardTextBindingImpl;
import app.ui.TicketDetailSubscriptionIdItemBinding;
import app.ui.TwoTextCardBinding;
import app.ui.TicketSubscriptionPriceItemBinding;
import app.ui.ToggleCardBinding;
import app.ui.TwoTextBindingImpl;
import app.ui.TwoTextCardLotteryBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper. Its index table is filled once in the static
 * initializer and only read afterwards, so one shared table serves every instance and every call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to internal indices 1..68
  private static final SparseIntArray layoutIndexById = new SparseIntArray(68);

  static {
    // Indices start at 1 on purpose: SparseIntArray.get returns 0 for a key it lacks, so 0 means
    // "not one of this module's layouts". Each RawIds value must be distinct; if two fields held
    // the same id, the later put would overwrite the earlier index and the first layout would
    // become unreachable.
    layoutIndexById.put(RawIds.dialog_board_help, 1);

    layoutIndexById.put(RawIds.dialog_board_help_r6, 2);

    layoutIndexById.put(RawIds.dialog_heat_level_help, 3);

    layoutIndexById.put(RawIds.dialog_selection_board, 4);

    layoutIndexById.put(RawIds.dialog_subscription_help, 5);

    // Index 6 falls in the first block: (6 - 1) / 50 is 0, so getDataBinder routes it to
    // createBindingPart1.
    layoutIndexById.put(RawIds.fragment_board, 6);

    layoutIndexById.put(RawIds.fragment_draw, 7);

    layoutIndexById.put(RawIds.fragment_draw_detail, 8);

    layoutIndexById.put(RawIds.fragment_flow_redirection, 9);

    layoutIndexById.put(RawIds.fragment_multiplier, 10);

    layoutIndexById.put(RawIds.item_board_buttons, 11);

    layoutIndexById.put(RawIds.item_board_number_picker, 12);

    layoutIndexById.put(RawIds.item_empty_filter, 13);

    layoutIndexById.put(RawIds.item_heat_levels, 14);

    layoutIndexById.put(RawIds.item_input_board_price, 15);

    layoutIndexById.put(RawIds.item_input_combi_stake, 16);

    layoutIndexById.put(RawIds.item_input_fill_random, 17);

    layoutIndexById.put(RawIds.item_input_grid_half_of_grid, 18);

    layoutIndexById.put(RawIds.item_input_grid_square, 19);

    layoutIndexById.put(RawIds.item_input_grid_square_with_multiplier, 20);

    layoutIndexById.put(RawIds.item_input_grid_third, 21);

    layoutIndexById.put(RawIds.item_input_grid_third_with_multiplier, 22);

    layoutIndexById.put(RawIds.item_input_kings_game, 23);

    layoutIndexById.put(RawIds.item_input_title, 24);

    layoutIndexById.put(RawIds.item_input_title_r6, 25);

    layoutIndexById.put(RawIds.item_my_tickets_badge_date, 26);

    layoutIndexById.put(RawIds.item_my_tickets_badge_finished, 27);

    layoutIndexById.put(RawIds.item_my_tickets_badge_green, 28);

    layoutIndexById.put(RawIds.item_my_tickets_badge_in_progress, 29);

    layoutIndexById.put(RawIds.item_my_tickets_badge_storno, 30);

    layoutIndexById.put(RawIds.item_options_bet_amount, 31);

    layoutIndexById.put(RawIds.item_options_choice_description, 32);

    layoutIndexById.put(RawIds.item_options_draw_details_title, 33);

    layoutIndexById.put(RawIds.item_options_multiple_choice, 34);

    layoutIndexById.put(RawIds.item_options_single_choice, 35);

    layoutIndexById.put(RawIds.item_options_single_choice_full_span, 36);

    layoutIndexById.put(RawIds.item_options_subscription_date, 37);

    layoutIndexById.put(RawIds.item_subscription_help_message, 38);

    layoutIndexById.put(RawIds.item_subscription_info, 39);

    layoutIndexById.put(RawIds.item_ticket_detail_add_board, 40);

    layoutIndexById.put(RawIds.item_ticket_detail_addon_lottery_edit, 41);

    layoutIndexById.put(RawIds.item_ticket_detail_addon_lottery_view, 42);

    layoutIndexById.put(RawIds.item_ticket_detail_bet_id, 43);

    layoutIndexById.put(RawIds.item_ticket_detail_bet_in_progress, 44);

    layoutIndexById.put(RawIds.item_ticket_detail_bet_lose, 45);

    layoutIndexById.put(RawIds.item_ticket_detail_bet_name, 46);

    layoutIndexById.put(RawIds.item_ticket_detail_bet_state_description, 47);

    layoutIndexById.put(RawIds.item_ticket_detail_bet_upsell, 48);

    layoutIndexById.put(RawIds.item_ticket_detail_bet_win, 49);

    // Index 50 is the last one handled by createBindingPart1: (50 - 1) / 50 is 0, while index 51
    // gives 50 / 50 = 1 and goes to createBindingPart2.
    layoutIndexById.put(RawIds.item_ticket_detail_board, 50);

    layoutIndexById.put(RawIds.item_ticket_detail_board_r6_add_sub_game, 51);

    layoutIndexById.put(RawIds.item_ticket_detail_board_r6_subgame, 52);

    layoutIndexById.put(RawIds.item_ticket_detail_draw_date, 53);

    layoutIndexById.put(RawIds.item_ticket_detail_draw_date_subscription, 54);

    layoutIndexById.put(RawIds.item_ticket_detail_draw_id, 55);

    layoutIndexById.put(RawIds.item_ticket_detail_draw_patterns_subscription, 56);

    layoutIndexById.put(RawIds.item_ticket_detail_draws, 57);

    layoutIndexById.put(RawIds.item_ticket_detail_duration, 58);

    layoutIndexById.put(RawIds.item_ticket_detail_price, 59);

    layoutIndexById.put(RawIds.item_ticket_detail_price_booster, 60);

    layoutIndexById.put(RawIds.item_ticket_detail_section_title, 61);

    layoutIndexById.put(RawIds.item_ticket_detail_subscription_id, 62);

    layoutIndexById.put(RawIds.item_ticket_detail_subscription_name, 63);

    layoutIndexById.put(RawIds.item_ticket_info_box, 64);

    layoutIndexById.put(RawIds.item_ticket_lottery_name_subscription, 65);

    layoutIndexById.put(RawIds.item_ticket_lottery_subscription_id, 66);

    layoutIndexById.put(RawIds.item_ticket_subscription_price, 67);

    // Index 68 is the only layout with a case in the View[] overload of getDataBinder, so it can
    // be bound from one root view or from several.
    layoutIndexById.put(RawIds.layout_grid_with_multiplier, 68);

    // The draw step's subscription help row (OptionsAdapter).
    layoutIndexById.put(RawIds.item_option, 69);
  }

  @Override
  public List collectDependencies() {
    // Holds the two mappers added below. The list is raw-typed to match the raw List return type
    // of the overridden method.
    ArrayList result = new ArrayList(2);
    // Mapper from the androidx base adapters package, added so layouts and binding ids defined
    // there can also be resolved.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the cz.garrimex.loterie.core package, so layouts defined in that module are
    // resolved by its own mapper rather than by this class.
    result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles internal indices 1 to 50. Each case builds one binding class from the component and
   * root view. Before that it checks that the view tag equals "layout/" plus the layout name plus
   * "_0", so that a view inflated from a different layout is never bound under the wrong class.
   */
  private final ViewDataBinding createBindingPart1(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // For an index outside 1 to 50 no case matches and control falls through to the null return.
    // getDataBinder only calls this method when (internalId - 1) / 50 is 0.
    switch (internalId) {
      case  1: {
        // Calling equals on the string literal rather than on the tag keeps the comparison from
        // throwing on a null tag. The tag can also be a non-String object, which simply fails the
        // match.
        if ("layout/dialog_board_help_0".equals(tag)) {
          return new ScrollDetailBinding(component, view);
        }
        // The message includes the received tag. For example, a view tagged
        // "layout/fragment_draw_0" that is passed with the dialog_board_help id fails this check
        // and reports that tag here.
        throw new IllegalArgumentException("The tag for dialog_board_help is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/dialog_board_help_r6_0".equals(tag)) {
          return new ActionRowLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_board_help_r6 is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/dialog_heat_level_help_0".equals(tag)) {
          // The binding class is chosen per index, not derived from the layout name. Index 3
          // therefore yields a BetPayableExceptionBinding from the bindings package.
          return new BetPayableExceptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_heat_level_help is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/dialog_selection_board_0".equals(tag)) {
          return new ButtonsRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_selection_board is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/dialog_subscription_help_0".equals(tag)) {
          return new ButtonsRecyclerScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscription_help is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/fragment_board_0".equals(tag)) {
          return new RecyclerLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_board is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/fragment_draw_0".equals(tag)) {
          return new TabsPagerLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_draw is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/fragment_draw_detail_0".equals(tag)) {
          return new MainContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_draw_detail is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/fragment_flow_redirection_0".equals(tag)) {
          return new ProgressLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flow_redirection is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/fragment_multiplier_0".equals(tag)) {
          return new ListContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multiplier is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/item_board_buttons_0".equals(tag)) {
          // Several cases in this method and in createBindingPart2 create classes ending in Impl.
          // Others create the base binding type directly, and each case returns whatever
          // ViewDataBinding subtype its layout needs.
          return new FourButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_board_buttons is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/item_board_number_picker_0".equals(tag)) {
          return new NumberPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_board_number_picker is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/item_empty_filter_0".equals(tag)) {
          return new ImageButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_filter is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/item_heat_levels_0".equals(tag)) {
          // ComposeBindingImpl is also returned for index 64 (item_ticket_info_box), so two
          // different layouts share one binding class. Only the tag check tells them apart.
          return new ComposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_heat_levels is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/item_input_board_price_0".equals(tag)) {
          return new InfoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_board_price is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/item_input_combi_stake_0".equals(tag)) {
          return new InputCombiStakeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_combi_stake is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/item_input_fill_random_0".equals(tag)) {
          return new InputFillRandomItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_fill_random is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/item_input_grid_half_of_grid_0".equals(tag)) {
          return new InputGridHalfOfGridItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_grid_half_of_grid is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/item_input_grid_square_0".equals(tag)) {
          return new InputGridSquareItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_grid_square is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/item_input_grid_square_with_multiplier_0".equals(tag)) {
          return new InputGridSquareWithMultiplierItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_grid_square_with_multiplier is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/item_input_grid_third_0".equals(tag)) {
          return new InputGridThirdItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_grid_third is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/item_input_grid_third_with_multiplier_0".equals(tag)) {
          return new InputGridThirdWithMultiplierItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_grid_third_with_multiplier is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/item_input_kings_game_0".equals(tag)) {
          return new InputKingsGameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_kings_game is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/item_input_title_0".equals(tag)) {
          return new InputTitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_title is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/item_input_title_r6_0".equals(tag)) {
          return new ButtonRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_title_r6 is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/item_my_tickets_badge_date_0".equals(tag)) {
          return new FrameTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_tickets_badge_date is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/item_my_tickets_badge_finished_0".equals(tag)) {
          return new TextLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_tickets_badge_finished is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/item_my_tickets_badge_green_0".equals(tag)) {
          return new ConstraintTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_tickets_badge_green is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/item_my_tickets_badge_in_progress_0".equals(tag)) {
          return new TextOnlyCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_tickets_badge_in_progress is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/item_my_tickets_badge_storno_0".equals(tag)) {
          return new SingleTextCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_tickets_badge_storno is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/item_options_bet_amount_0".equals(tag)) {
          return new RadioTagCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_options_bet_amount is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/item_options_choice_description_0".equals(tag)) {
          // Index 32 also uses a class from the bindings package rather than app.ui, like index 3.
          return new FavoriteEscratchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_options_choice_description is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/item_options_draw_details_title_0".equals(tag)) {
          return new TextLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_options_draw_details_title is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/item_options_multiple_choice_0".equals(tag)) {
          return new CheckBoxItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_options_multiple_choice is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/item_options_single_choice_0".equals(tag)) {
          return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_options_single_choice is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/item_options_single_choice_full_span_0".equals(tag)) {
          return new TaggedRadioButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_options_single_choice_full_span is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/item_options_subscription_date_0".equals(tag)) {
          return new RadioButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_options_subscription_date is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/item_subscription_help_message_0".equals(tag)) {
          return new TwoTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_help_message is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/item_subscription_info_0".equals(tag)) {
          return new SwitchCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_info is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/item_ticket_detail_add_board_0".equals(tag)) {
          return new ButtonRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_add_board is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/item_ticket_detail_addon_lottery_edit_0".equals(tag)) {
          return new ToggleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_addon_lottery_edit is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/item_ticket_detail_addon_lottery_view_0".equals(tag)) {
          return new TicketDetailAddonLotteryViewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_addon_lottery_view is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/item_ticket_detail_bet_id_0".equals(tag)) {
          return new TicketDetailBetIdItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_bet_id is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/item_ticket_detail_bet_in_progress_0".equals(tag)) {
          return new TicketDetailBetInProgressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_bet_in_progress is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/item_ticket_detail_bet_lose_0".equals(tag)) {
          return new TicketDetailBetLoseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_bet_lose is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/item_ticket_detail_bet_name_0".equals(tag)) {
          return new TicketDetailBetNameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_bet_name is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/item_ticket_detail_bet_state_description_0".equals(tag)) {
          return new TicketDetailBetStateDescriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_bet_state_description is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/item_ticket_detail_bet_upsell_0".equals(tag)) {
          return new TicketDetailBetUpsellItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_bet_upsell is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/item_ticket_detail_bet_win_0".equals(tag)) {
          return new TicketDetailBetWinItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_bet_win is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/item_ticket_detail_board_0".equals(tag)) {
          return new TicketDetailBoardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_board is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case here, that is, outside 1 to 50. Callers treat null
    // as "no binding for this layout".
    return null;
  }

  /**
   * Handles internal indices 51 to 100. Cases exist for 51 through 69, and each one uses the same
   * tag check and IllegalArgumentException as createBindingPart1.
   */
  private final ViewDataBinding createBindingPart2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // getDataBinder calls this method when (internalId - 1) / 50 is 1. For example, index 57 gives
    // 56 / 50 = 1 and lands in the item_ticket_detail_draws case.
    switch (internalId) {
      case  51: {
        if ("layout/item_ticket_detail_board_r6_add_sub_game_0".equals(tag)) {
          return new TicketDetailBoardR6AddSubGameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_board_r6_add_sub_game is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/item_ticket_detail_board_r6_subgame_0".equals(tag)) {
          return new CardBarrierBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_board_r6_subgame is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/item_ticket_detail_draw_date_0".equals(tag)) {
          return new CardTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_draw_date is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/item_ticket_detail_draw_date_subscription_0".equals(tag)) {
          return new CardTextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_draw_date_subscription is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/item_ticket_detail_draw_id_0".equals(tag)) {
          return new TwoTextCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_draw_id is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/item_ticket_detail_draw_patterns_subscription_0".equals(tag)) {
          return new TwoTextMaterialCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_draw_patterns_subscription is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/item_ticket_detail_draws_0".equals(tag)) {
          return new TwoTextCardLotteryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_draws is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/item_ticket_detail_duration_0".equals(tag)) {
          return new CardTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_duration is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/item_ticket_detail_price_0".equals(tag)) {
          return new CardAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_price is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/item_ticket_detail_price_booster_0".equals(tag)) {
          return new CardTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_price_booster is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/item_ticket_detail_section_title_0".equals(tag)) {
          return new TextItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_section_title is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/item_ticket_detail_subscription_id_0".equals(tag)) {
          return new TicketDetailSubscriptionIdItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_subscription_id is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/item_ticket_detail_subscription_name_0".equals(tag)) {
          return new CardTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_detail_subscription_name is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/item_ticket_info_box_0".equals(tag)) {
          // Same class as case 14. The tag string differs, so a view tagged for item_heat_levels
          // but passed with this layout id throws instead of being bound.
          return new ComposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_info_box is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/item_ticket_lottery_name_subscription_0".equals(tag)) {
          return new CardTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_lottery_name_subscription is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/item_ticket_lottery_subscription_id_0".equals(tag)) {
          return new CardTextsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_lottery_subscription_id is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/item_ticket_subscription_price_0".equals(tag)) {
          return new TicketSubscriptionPriceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_subscription_price is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/layout_grid_with_multiplier_0".equals(tag)) {
          // LayoutGridWithMultiplierBinding takes an array of root views. The single view is
          // wrapped in a one-element array so that this path and the View[] overload of
          // getDataBinder build it the same way.
          return new LayoutGridWithMultiplierBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_grid_with_multiplier is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/item_option_0".equals(tag)) {
          // The class is named by its full package path instead of an import. The tag
          // "layout/item_option_0" ties it to index 69 from the static initializer.
          return new app.ui.CardButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
      }
    }
    // Reached for indices 70 to 100, none of which has a case, and for any index outside this
    // method's block.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unregistered layout ids come back as 0. The method then skips straight to returning null, so
    // the data binding runtime can try the other mappers.
    int internalId = layoutIndexById.get(layoutId);
    if (internalId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other modules
      // are not checked.
      Object tag = view.getTag();
      if (tag == null) {
        // A registered layout must have a root tag, because every factory case compares it to the
        // expected "layout/..._0" string. A missing tag is reported with RuntimeException rather
        // than the per-layout IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Indices are split into blocks of 50 per factory method
      switch ((internalId - 1) / 50) {
        // Worked routing: internalId 1 gives 0 / 50 = 0 and goes here, as does 50 (49 / 50 = 0).
        case 0: {
          return createBindingPart1(component, view, internalId, tag);
        }
        case 1: {
          // internalId 51 gives 50 / 50 = 1 and goes here, as does 69 (68 / 50 = 1). A quotient of
          // 2 or more has no case and ends at the null return below.
          return createBindingPart2(component, view, internalId, tag);
        }
      }
    }
    // Returned for layouts missing from layoutIndexById and for indices whose block number has no
    // case.
    return null;
  }

  /**
   * Binds a layout from several root views. Only index 68 is handled; every other registered
   * layout returns null here even though the single-view overload would bind it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same index table as the single-view overload, with the same 0-for-missing rule.
    int internalId = layoutIndexById.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is read and checked. The tags of any further views in the array
      // are not examined.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the raw internal index instead of the block number, because this overload
      // supports only one layout.
      switch(internalId) {
        case 68: {
          if ("layout/layout_grid_with_multiplier_0".equals(tag)) {
            // Receives the caller's whole array. For a single view this matches what
            // createBindingPart2 builds by wrapping the view itself.
            return new LayoutGridWithMultiplierBinding(component, views);
          }
          // Same message as the single-view case 68, so both overloads report a mismatched tag for
          // this layout in the same way.
          throw new IllegalArgumentException("The tag for layout_grid_with_multiplier is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unregistered layouts and for every registered index other than 68.
    return null;
  }

  /**
   * The compiler's tag and variable-name tables did not survive; lookups by name find nothing here,
   * and layouts are found through getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every input, including null and tags that do match a registered layout. Code
    // that needs a binding here must go through getDataBinder with the RawIds value instead.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so no binding variable id is turned into a name by this mapper.
    return null;
  }
}
