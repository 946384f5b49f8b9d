/*
 * Maps this module's draw-results layouts to generated binding classes. A layout id is looked up
 * in layoutIdToCode, and the root view's tag must equal the one string for that case. The class
 * built is chosen by the case, and for several cases its name does not follow the layout name; for
 * example, item_symbol yields ItemIconBinding. Ids not in the table return null, and
 * collectDependencies lists the base adapters and core mappers. The array overload builds no
 * binding for any id.
 */
package cz.garrimex.loterie.drawinfo;

import app.databinding.ButtonConstraintBinding;
import app.databinding.CalendarDayBinding;
import app.databinding.ConstraintTextBinding;
import databinding.FragmentMoreOlderResultsBinding;
import databinding.FragmentOlderResultsBinding;
import databinding.FragmentTableResultsBinding;
import app.databinding.ItemAmountBinding;
import app.databinding.ItemButtonBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemCardHeaderBinding;
import databinding.ItemColoredNumberBinding;
import databinding.ItemDrawErrorBinding;
import databinding.ItemDrawExpandableSectionTitleBinding;
import databinding.ItemDrawFiguresWithTitleBinding;
import databinding.ItemDrawIdTitleBinding;
import app.databinding.ItemDrawInfoBinding;
import databinding.ItemDrawnNumbersBinding;
import databinding.ItemDrawnNumbersHeaderBinding;
import databinding.ItemDrawnNumbersRatioBinding;
import app.databinding.ItemIconBinding;
import app.databinding.ItemLotteryResultBinding;
import app.databinding.ItemLotteryTagBinding;
import app.databinding.ItemPrizePagingBinding;
import databinding.ItemTableResultsKasickaHeaderBinding;
import databinding.ItemTableResultsKasickaKombiBinding;
import databinding.ItemTableResultsKasickaNumbersBinding;
import databinding.ItemTableResultsRowBinding;
import databinding.ItemTableResultsRychla6MainGameHeaderBinding;
import databinding.ItemTableResultsRychla6MainGameWinBinding;
import databinding.ItemTableResultsRychla6SubGameBinding;
import databinding.ItemTableResultsRychla6SubGameHeaderBinding;
import databinding.ItemTableResultsSpecialPrizePagingBinding;
import databinding.ItemTableValueBinding;
import app.databinding.ItemTotalsBinding;
import databinding.ItemTwoDrawnNumbersBinding;
import app.databinding.LabelConstraintBinding;
import databinding.LayoutSpecialPrizePagingControlsBinding;
import app.databinding.LotteryTagButtonBinding;
import app.databinding.MaterialCardBinding;
import app.databinding.TableButtonBinding;
import app.databinding.TextViewBinding;
import app.results.di.LayoutRes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds 41 entries with codes 1 to 41, each used once. A code added here without a matching case
   * falls out of the switch, and its id returns null.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(41);

  // Maps layout resource ids to the case numbers used below
  static {
    // Keys are resource ids from LayoutRes, and values are the case numbers the switch branches
    // on.
    layoutIdToCode.put(LayoutRes.fragment_draw_date_input, 1);
    layoutIdToCode.put(LayoutRes.fragment_more_older_results, 2);
    layoutIdToCode.put(LayoutRes.fragment_older_results, 3);
    layoutIdToCode.put(LayoutRes.fragment_table_results, 4);
    layoutIdToCode.put(LayoutRes.item_colored_number, 5);
    layoutIdToCode.put(LayoutRes.item_draw_error, 6);
    layoutIdToCode.put(LayoutRes.item_draw_expandable_section_title, 7);
    layoutIdToCode.put(LayoutRes.item_draw_figures_with_title, 8);
    layoutIdToCode.put(LayoutRes.item_draw_id_title, 9);
    layoutIdToCode.put(LayoutRes.item_draw_older_results, 10);
    layoutIdToCode.put(LayoutRes.item_draw_section_title, 11);
    layoutIdToCode.put(LayoutRes.item_draw_statistics, 12);
    layoutIdToCode.put(LayoutRes.item_draw_table_of_results, 13);
    layoutIdToCode.put(LayoutRes.item_drawn_numbers, 14);
    layoutIdToCode.put(LayoutRes.item_drawn_numbers_header, 15);
    layoutIdToCode.put(LayoutRes.item_drawn_numbers_ratio, 16);
    layoutIdToCode.put(LayoutRes.item_drawn_numbers_with_title, 17);
    layoutIdToCode.put(LayoutRes.item_fill_columns_placeholder, 18);
    layoutIdToCode.put(LayoutRes.item_more_results, 19);
    layoutIdToCode.put(LayoutRes.item_special_prize, 20);
    layoutIdToCode.put(LayoutRes.item_special_prize_paging, 21);
    layoutIdToCode.put(LayoutRes.item_symbol, 22);
    layoutIdToCode.put(LayoutRes.item_table_results_collapsing_header, 23);
    layoutIdToCode.put(LayoutRes.item_table_results_header, 24);
    layoutIdToCode.put(LayoutRes.item_table_results_jackpot, 25);
    // Code 26 belongs to the lannoria header and 27 to the kasicka header. Only the pairing of id
    // and code matters, not the order of these puts.
    layoutIdToCode.put(LayoutRes.item_table_results_lannoria_header, 26);
    layoutIdToCode.put(LayoutRes.item_table_results_kasicka_header, 27);
    layoutIdToCode.put(LayoutRes.item_table_results_kasicka_kombi, 28);
    layoutIdToCode.put(LayoutRes.item_table_results_kasicka_numbers, 29);
    layoutIdToCode.put(LayoutRes.item_table_results_row, 30);
    layoutIdToCode.put(LayoutRes.item_table_results_rychla_6_main_game_header, 31);
    layoutIdToCode.put(LayoutRes.item_table_results_rychla_6_main_game_win, 32);
    layoutIdToCode.put(LayoutRes.item_table_results_rychla_6_sub_game, 33);
    layoutIdToCode.put(LayoutRes.item_table_results_rychla_6_sub_game_header, 34);
    layoutIdToCode.put(LayoutRes.item_table_results_special_prize_paging, 35);
    layoutIdToCode.put(LayoutRes.item_table_results_stastne_datum, 36);
    layoutIdToCode.put(LayoutRes.item_table_results_static_header, 37);
    layoutIdToCode.put(LayoutRes.item_table_results_subheader, 38);
    layoutIdToCode.put(LayoutRes.item_table_value, 39);
    layoutIdToCode.put(LayoutRes.item_two_drawn_numbers, 40);
    // Code 41 is the highest, and getDataBinder has a case for each code from 1 to 41.
    layoutIdToCode.put(LayoutRes.layout_special_prize_paging_controls, 41);
  }

  @Override
  public List collectDependencies() {
    // Capacity 3 matches the three mappers of the whole app. Ids that are absent from this table return null
    // here and are left to those mappers. The ticketui module's mapper is not in this build yet and has no
    // line here; androidx.databinding.DataBinderMapperImpl loads it by package name.
    ArrayList list = new ArrayList<>(3);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Adds the core mapper, so its six layouts, such as base_layout, resolve when lookups start
    // from this mapper.
    list.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
    return list;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 for any id not put in the static block, for example a core layout id. Such an id
    // skips the switch and returns null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Every stored code is positive, so a value above 0 means the id was found, and 0 is the
    // default for a missing key.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag throws here, before any case runs.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 41 codes has a case here, and each case either returns a binding or throws.
      switch(localizedLayoutId) {
        case  1: {
          // Case 1 returns CalendarDayBinding for fragment_draw_date_input. The binding class is
          // fixed by this line and is not derived from the layout name.
          if ("layout/fragment_draw_date_input_0".equals(tag)) {
            return new CalendarDayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw_date_input is invalid. Received: " + tag);
        }
        case  2: {
          // Cases 2 to 9 return binding classes named after their layouts, and each is guarded by
          // its own exact tag string.
          if ("layout/fragment_more_older_results_0".equals(tag)) {
            return new FragmentMoreOlderResultsBinding(component, view);
          }
          // A known id with any other tag, for example "layout/fragment_older_results_0" here,
          // throws IllegalArgumentException naming the expected layout and the received tag.
          throw new IllegalArgumentException("The tag for fragment_more_older_results is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_older_results_0".equals(tag)) {
            return new FragmentOlderResultsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_older_results is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_table_results_0".equals(tag)) {
            return new FragmentTableResultsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_table_results is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_colored_number_0".equals(tag)) {
            // Example: id item_colored_number maps to 5, and a root tagged
            // "layout/item_colored_number_0" yields ItemColoredNumberBinding. A root tagged
            // "layout/item_draw_error_0" throws here, even though that tag is valid for code 6.
            return new ItemColoredNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_colored_number is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_draw_error_0".equals(tag)) {
            return new ItemDrawErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_draw_error is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_draw_expandable_section_title_0".equals(tag)) {
            return new ItemDrawExpandableSectionTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_draw_expandable_section_title is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_draw_figures_with_title_0".equals(tag)) {
            return new ItemDrawFiguresWithTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_draw_figures_with_title is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_draw_id_title_0".equals(tag)) {
            return new ItemDrawIdTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_draw_id_title is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_draw_older_results_0".equals(tag)) {
            // Case 10 maps item_draw_older_results to LotteryTagButtonBinding. Through case 13 the
            // class names differ from the layout names, giving ConstraintTextBinding,
            // ButtonConstraintBinding and TableButtonBinding.
            return new LotteryTagButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_draw_older_results is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_draw_section_title_0".equals(tag)) {
            return new ConstraintTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_draw_section_title is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_draw_statistics_0".equals(tag)) {
            return new ButtonConstraintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_draw_statistics is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_draw_table_of_results_0".equals(tag)) {
            return new TableButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_draw_table_of_results is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_drawn_numbers_0".equals(tag)) {
            // Cases 14 to 16 return the ItemDrawnNumbers family of bindings, one class per layout.
            return new ItemDrawnNumbersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawn_numbers is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_drawn_numbers_header_0".equals(tag)) {
            return new ItemDrawnNumbersHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawn_numbers_header is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_drawn_numbers_ratio_0".equals(tag)) {
            return new ItemDrawnNumbersRatioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawn_numbers_ratio is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_drawn_numbers_with_title_0".equals(tag)) {
            // Case 17 maps item_drawn_numbers_with_title to ItemLotteryResultBinding, not to a
            // drawn-numbers binding. Renaming either the layout or the class means editing this
            // line.
            return new ItemLotteryResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawn_numbers_with_title is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_fill_columns_placeholder_0".equals(tag)) {
            // Case 18 maps item_fill_columns_placeholder to ItemLotteryTagBinding.
            return new ItemLotteryTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fill_columns_placeholder is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_more_results_0".equals(tag)) {
            // Cases 19 to 22 map item_more_results, item_special_prize, item_special_prize_paging
            // and item_symbol. They yield ItemButtonBinding, ItemDrawInfoBinding,
            // ItemPrizePagingBinding and ItemIconBinding in that order.
            return new ItemButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_results is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_special_prize_0".equals(tag)) {
            return new ItemDrawInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special_prize is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_special_prize_paging_0".equals(tag)) {
            return new ItemPrizePagingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special_prize_paging is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_symbol_0".equals(tag)) {
            return new ItemIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_symbol is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_table_results_collapsing_header_0".equals(tag)) {
            // Cases 23 to 26 also return bindings from app.databinding: ItemCardHeaderBinding,
            // ItemAmountBinding, ItemTotalsBinding and ItemCardBinding.
            return new ItemCardHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_results_collapsing_header is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_table_results_header_0".equals(tag)) {
            return new ItemAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_results_header is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_table_results_jackpot_0".equals(tag)) {
            return new ItemTotalsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_results_jackpot is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_table_results_lannoria_header_0".equals(tag)) {
            // Case 26 maps the lannoria header to ItemCardBinding, while the kasicka header in
            // case 27 has its own class.
            return new ItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_results_lannoria_header is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_table_results_kasicka_header_0".equals(tag)) {
            // Cases 27 to 35 return table-results bindings from the databinding package, each
            // named after its layout.
            return new ItemTableResultsKasickaHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_results_kasicka_header is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_table_results_kasicka_kombi_0".equals(tag)) {
            return new ItemTableResultsKasickaKombiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_results_kasicka_kombi is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/item_table_results_kasicka_numbers_0".equals(tag)) {
            return new ItemTableResultsKasickaNumbersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_results_kasicka_numbers is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_table_results_row_0".equals(tag)) {
            // Case 30 maps item_table_results_row to ItemTableResultsRowBinding. Every case in
            // this overload passes the single root view, never an array.
            return new ItemTableResultsRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_results_row is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/item_table_results_rychla_6_main_game_header_0".equals(tag)) {
            // The rychla_6 layouts, codes 31 to 34, each have their own tag and binding. The main
            // game header, the main game win, the sub game and the sub game header are not
            // interchangeable.
            return new ItemTableResultsRychla6MainGameHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_results_rychla_6_main_game_header is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_table_results_rychla_6_main_game_win_0".equals(tag)) {
            return new ItemTableResultsRychla6MainGameWinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_results_rychla_6_main_game_win is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/item_table_results_rychla_6_sub_game_0".equals(tag)) {
            return new ItemTableResultsRychla6SubGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_results_rychla_6_sub_game is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/item_table_results_rychla_6_sub_game_header_0".equals(tag)) {
            return new ItemTableResultsRychla6SubGameHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_results_rychla_6_sub_game_header is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_table_results_special_prize_paging_0".equals(tag)) {
            // Case 35 maps item_table_results_special_prize_paging to
            // ItemTableResultsSpecialPrizePagingBinding. This is separate from
            // ItemPrizePagingBinding, which case 21 uses for item_special_prize_paging.
            return new ItemTableResultsSpecialPrizePagingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_results_special_prize_paging is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_table_results_stastne_datum_0".equals(tag)) {
            // Case 36 maps item_table_results_stastne_datum to MaterialCardBinding. Cases 37 and
            // 38 give TextViewBinding and LabelConstraintBinding.
            return new MaterialCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_results_stastne_datum is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_table_results_static_header_0".equals(tag)) {
            return new TextViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_results_static_header is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_table_results_subheader_0".equals(tag)) {
            return new LabelConstraintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_results_subheader is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_table_value_0".equals(tag)) {
            // Cases 39 to 41 return bindings named after their layouts.
            return new ItemTableValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table_value is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_two_drawn_numbers_0".equals(tag)) {
            return new ItemTwoDrawnNumbersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_two_drawn_numbers is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/layout_special_prize_paging_controls_0".equals(tag)) {
            // Case 41, the last code in the table, maps layout_special_prize_paging_controls to
            // LayoutSpecialPrizePagingControlsBinding.
            return new LayoutSpecialPrizePagingControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_special_prize_paging_controls is invalid. Received: " + tag);
        }
      }
    }
    // Only ids missing from layoutIdToCode reach this return.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null without touching any
    // view.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so only the 41 listed ids reach the tag
    // check.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a known id with an untagged first view throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case follows the tag check, so every input that gets past it returns null. Bindings for
    // these layouts come only from the single-view overload.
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

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so no variable name is resolved through this mapper.
    return null;
  }
}
