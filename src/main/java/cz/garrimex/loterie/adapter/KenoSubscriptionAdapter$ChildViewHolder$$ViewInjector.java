/*
 * Binds the twelve views of a Keno check body to a KenoSubscriptionAdapter.ChildViewHolder, and
 * clears them on reset. The body has a game field label, a results table, and five text fields for
 * each of two tip columns. For each column these hold the matching numbers, the count of matches,
 * the count of bet numbers, the stake and the win. inject fills every field in one pass.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class KenoSubscriptionAdapter$ChildViewHolder$$ViewInjector<T extends KenoSubscriptionAdapter.ChildViewHolder> implements ButterKnife.Injector<T> {
  /**
   * One local view is reused for each lookup; it only carries the found view from findRequiredView
   * to castView.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.check_result_game_field_label, "field 'mGameFieldLabel'");
    target.mGameFieldLabel = (TextView) finder.castView(view, R.id.check_result_game_field_label, "field 'mGameFieldLabel'");
    // Fields ending in 1 belong to tip column 1. Fields ending in 2 belong to every other column
    // value, matching how showTable splits results.
    view = (View) finder.findRequiredView(source, R.id.check_result_1_correct_number, "field 'mResult1CorrectNumber'");
    target.mResult1CorrectNumber = (TextView) finder.castView(view, R.id.check_result_1_correct_number, "field 'mResult1CorrectNumber'");
    view = (View) finder.findRequiredView(source, R.id.check_result_2_correct_number, "field 'mResult2CorrectNumber'");
    target.mResult2CorrectNumber = (TextView) finder.castView(view, R.id.check_result_2_correct_number, "field 'mResult2CorrectNumber'");
    view = (View) finder.findRequiredView(source, R.id.check_result_1_guessed_count, "field 'mResult1GuessedCount'");
    target.mResult1GuessedCount = (TextView) finder.castView(view, R.id.check_result_1_guessed_count, "field 'mResult1GuessedCount'");
    view = (View) finder.findRequiredView(source, R.id.check_result_2_guessed_count, "field 'mResult2GuessedCount'");
    target.mResult2GuessedCount = (TextView) finder.castView(view, R.id.check_result_2_guessed_count, "field 'mResult2GuessedCount'");
    // BetCount receives the number of numbers on a tip, while GuessedCount receives the number of
    // its matching numbers.
    view = (View) finder.findRequiredView(source, R.id.check_result_1_bet_count, "field 'mResult1BetCount'");
    target.mResult1BetCount = (TextView) finder.castView(view, R.id.check_result_1_bet_count, "field 'mResult1BetCount'");
    view = (View) finder.findRequiredView(source, R.id.check_result_2_bet_count, "field 'mResult2BetCount'");
    target.mResult2BetCount = (TextView) finder.castView(view, R.id.check_result_2_bet_count, "field 'mResult2BetCount'");
    view = (View) finder.findRequiredView(source, R.id.check_result_1_deposit, "field 'mResult1Deposit'");
    target.mResult1Deposit = (TextView) finder.castView(view, R.id.check_result_1_deposit, "field 'mResult1Deposit'");
    view = (View) finder.findRequiredView(source, R.id.check_result_2_deposit, "field 'mResult2Deposit'");
    target.mResult2Deposit = (TextView) finder.castView(view, R.id.check_result_2_deposit, "field 'mResult2Deposit'");
    view = (View) finder.findRequiredView(source, R.id.check_result_1_win, "field 'mResult1Win'");
    target.mResult1Win = (TextView) finder.castView(view, R.id.check_result_1_win, "field 'mResult1Win'");
    view = (View) finder.findRequiredView(source, R.id.check_result_2_win, "field 'mResult2Win'");
    target.mResult2Win = (TextView) finder.castView(view, R.id.check_result_2_win, "field 'mResult2Win'");
    // mResultTable is the only LinearLayout here, so the view under check_result_table must be a
    // LinearLayout for the cast to pass.
    view = (View) finder.findRequiredView(source, R.id.check_result_table, "field 'mResultTable'");
    target.mResultTable = (LinearLayout) finder.castView(view, R.id.check_result_table, "field 'mResultTable'");
  }

  /**
   * Nulls all twelve fields that inject set, so the holder no longer refers to the row's views.
   */
  @Override public void reset(T target) {
    target.mGameFieldLabel = null;
    target.mResult1CorrectNumber = null;
    target.mResult2CorrectNumber = null;
    target.mResult1GuessedCount = null;
    target.mResult2GuessedCount = null;
    target.mResult1BetCount = null;
    target.mResult2BetCount = null;
    target.mResult1Deposit = null;
    target.mResult2Deposit = null;
    target.mResult1Win = null;
    target.mResult2Win = null;
    target.mResultTable = null;
  }
}
