/*
 * Shows a saved Euromiliony ticket inside the shared wager-ticket screen. It gives the base class
 * its draw-days bitmap, ticket class and game, and draws each column's first and second numbers as
 * ball views. It also shows the first Eurosance tip and opens the check-result screen for the same
 * ticket. newInstance puts the ticket and the quickDetail flag into the argument bundle.
 */
package cz.garrimex.loterie.fragment.euromiliony;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.WagerTicketFragment;
import cz.garrimex.loterie.model.euromiliony.ticket.EuromilionyTicket;
import cz.garrimex.loterie.model.euromiliony.ticket.EuromilionyTip;
import cz.garrimex.loterie.util.FormatUtils;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class EuromilionyWagerTicketFragment extends WagerTicketFragment<EuromilionyTicket> {

   public static final String TAG = EuromilionyWagerTicketFragment.class.getSimpleName();
   final int DRAW_DAYS_BITMAP = 68;

   public EuromilionyWagerTicketFragment() {
   }

   /**
    * The bundle comes from TicketUtils.putTicketToBundle, and the "quickDetail" flag is added to
    * it, so both reach the fragment as arguments.
    */
   public static EuromilionyWagerTicketFragment newInstance(boolean quickDetail, EuromilionyTicket ticket) {
      EuromilionyWagerTicketFragment fragment = new EuromilionyWagerTicketFragment();

      Bundle bundle = TicketUtils.putTicketToBundle(ticket);

      bundle.putBoolean("quickDetail", quickDetail);

      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   public int getDrawDaysBitmap() {
      return DRAW_DAYS_BITMAP;
   }

   @Override
   public Class<EuromilionyTicket> getTicketClass() {
      return EuromilionyTicket.class;
   }

   @Override
   public void showNumbers(EuromilionyTicket ticket) {
      // Clearing first means a repeated call replaces the columns instead of appending a second
      // copy.
      getNumberContainer().removeAllViews();
      for (int i = 0; i < ticket.getColumnsCount(); i++) {
         List<Integer> column = ticket.getColumnAtPosition(i);
         List<Integer> secondColumn = ticket.getSecondColumnAtPosition(i);

         // The loop stops at the first null column, so any columns after it are not drawn even if
         // they hold numbers.
         if (column == null) {
            break;
         }

         View view = getActivity().getLayoutInflater().inflate(R.layout.item_euromiliony_column, null);
         TextView textView = ButterKnife.findById(view, R.id.ticket_ball_label);
         LinearLayout firstUrn1 = ButterKnife.findById(view, R.id.ticket_ball_first_urn);
         LinearLayout firstUrn2 = ButterKnife.findById(view, R.id.ticket_ball_first_urn_2);
         LinearLayout secondUrn = ButterKnife.findById(view, R.id.ticket_ball_second_urn);

         firstUrn1.removeAllViews();
         firstUrn2.removeAllViews();
         secondUrn.removeAllViews();

         // Labels are numbered from one, so index 0 shows "1. sloupec".
         textView.setText((i + 1) + ". sloupec");

         // On a system ticket, indices 0–6 fill the first row and indices 7–12 fill a second row
         // that is then shown. Indices from 13 up get no view. For example, 10 numbers give 7 in
         // the first row and 3 in the second. This branch adds the column view even when the
         // column is empty.
         if (ticket.isIsSystem()) {
            for (int j = 0; j < column.size(); j++) {
               if (j < 7) {
                  firstUrn1.addView(Utils.getBallView(column.get(j), R.color.ball_text_regular, getActivity()));
               }
               else if (j < 13) {
                  firstUrn2.addView(Utils.getBallView(column.get(j), R.color.ball_text_regular, getActivity()));
                  firstUrn2.setVisibility(View.VISIBLE);
               }
            }
            for (int j = 0; j < secondColumn.size(); j++) {
               secondUrn.addView(Utils.getBallView(secondColumn.get(j), R.color.ball_text_regular, getActivity()));
               secondUrn.setVisibility(View.VISIBLE);
            }

            getNumberContainer().addView(view);
         }
         else {
            for (int j = 0; j < column.size(); j++) {
               firstUrn1.addView(Utils.getBallView(column.get(j), R.color.ball_text_regular, getActivity()));
            }

            for (int j = 0; j < secondColumn.size(); j++) {
               secondUrn.addView(Utils.getBallView(secondColumn.get(j), R.color.ball_text_regular, getActivity()));
               secondUrn.setVisibility(View.VISIBLE);
            }

            // On a non-system ticket, all first numbers share one row. A column with no first
            // numbers is left out entirely.
            if (column.size() != 0) {
               getNumberContainer().addView(view);
            }
         }
      }
   }

   @Override
   public void showExtra(EuromilionyTicket ticket) {
      // Only the first tip is shown. The Eurosance container becomes visible only when the tip
      // list is not empty.
      List<EuromilionyTip> tipList = ticket.getExtras().getEurosance().getTip();
      if (tipList.size() > 0) {
         EuromilionyTip tip = tipList.get(0);
         getSanceLabel().setText(R.string.tickets_eurosance_numbers);
         getSanceContainer().setVisibility(View.VISIBLE);
         // The tip numbers are joined with an empty delimiter.
         showSance(FormatUtils.showNumberArrayDelimitedByChar(tip.getNumbers(), "", false));
      }
   }

   @Override
   public int getInDrawNumber() {
      return 0;
   }

   @Override
   public void onCheckButtonClick() {
      // The check screen gets its own bundle built from the ticket currently held by the base
      // fragment.
      replaceFragment(EuromilionyCheckResultFragment.newInstance(putTicketToBundle(getTicket())),
              EuromilionyCheckResultFragment.TAG, true);
   }

   @Override
   public GarrimexApp.Game getGame() {
      return GarrimexApp.Game.EUROMILIONY;
   }
}
