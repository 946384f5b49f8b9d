/*
 * Shows a calendar of lottery draw days for one game and, when a draw day is tapped, writes that
 * date into the host activity's ticket and opens the game's result screen. The game is read from
 * the fragment arguments under "game" in every lifecycle method. Draw dates come either straight
 * from CalendarParser.getDrawDates or asynchronously through parseCalendar, which calls back
 * onRequestSuccess or onRequestError. Results are cached in mDrawDates and replayed when the view
 * is rebuilt. For games that have several draws per day, a DrawChooserDialog is shown with request
 * code 12345, and onActivityResult applies the chosen draw before opening the result screen.
 */
package cz.garrimex.loterie.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bonet.views.BtDate;
import com.bonet.views.BtMonth;
import com.bonet.views.OnDateSelectedListener;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.activity.CheckTicketActivity;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.calendar.GarrimexCalendarView;
import cz.garrimex.loterie.fragment.dialog.DrawChooserDialog;
import cz.garrimex.loterie.fragment.eurojackpot.EurojackpotCheckResultFragment;
import cz.garrimex.loterie.fragment.euromiliony.EuromilionyCheckResultFragment;
import cz.garrimex.loterie.fragment.kasicka.KasickaCheckResultFragment;
import cz.garrimex.loterie.fragment.sazkamobil.GarrimexMobilCheckResultFragment;
import cz.garrimex.loterie.fragment.sportka.SportkaCheckResultFragment;
import cz.garrimex.loterie.fragment.stastnych.StastnychCheckResultFragment;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.model.DrawDates;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.model.TicketDrawInfo;
import cz.garrimex.loterie.model.eurojackpot.ticket.EurojackpotTicket;
import cz.garrimex.loterie.model.euromiliony.ticket.EuromilionyTicket;
import cz.garrimex.loterie.model.kasicka.ticket.KasickaTicket;
import cz.garrimex.loterie.model.sazkamobil.ticket.SazkamobilTicket;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTicket;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Ticket;
import cz.garrimex.loterie.parser.CalendarParser;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T is the ticket type held by the host CheckTicketActivity; the unchecked casts below assume the
 * host is that activity.
 */
public class CalendarFragment<T extends Ticket> extends BaseFragment implements OnRequestListener<DrawDates> {
    @InjectView(R.id.calendar_container)
    LinearLayout mCalendarContainer;
    @InjectView(R.id.calendar_afternoon)
    RadioButton mAfternoon;
    @InjectView(R.id.calendar_evening)
    RadioButton mEvening;
    @InjectView(R.id.calendar_kasicka_view)
    LinearLayout mKasickaView;

    /**
     * Rebuilt on every onCreateView and added to mCalendarContainer, so each new view hierarchy
     * gets a fresh calendar.
     */
    private GarrimexCalendarView mCalendarView;
    /**
     * Last received draw dates; while the fragment instance lives, a non-null value skips
     * reparsing when the view is recreated.
     */
    private DrawDates mDrawDates;

    /**
     * Stores the game under "game"; all later reads cast it back from the arguments, so this
     * factory is the expected way to create the fragment.
     */
    public static CalendarFragment newInstance(GarrimexApp.Game game) {
        CalendarFragment fragment = new CalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("game", game);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_calendar, null);
        // Injection must precede any use of mCalendarContainer below.
        ButterKnife.inject(this, v);

        GarrimexApp.Game game = (GarrimexApp.Game) getArguments().getSerializable("game");

        mCalendarView = new GarrimexCalendarView(getActivity(), game);
        mCalendarContainer.addView(mCalendarView);

        // First load only: these four games get their dates synchronously, the rest through a
        // callback on this fragment.
        if (mDrawDates == null) {
            CalendarParser parser = new CalendarParser(getBaseActivity());
            if (game == GarrimexApp.Game.STASTNYCH10
                    || game == GarrimexApp.Game.KASICKA
                    || game == GarrimexApp.Game.EUROMILIONY
                    || game == GarrimexApp.Game.EUROJACKPOT)
                onRequestSuccess(parser.getDrawDates(game));
            else
                parser.parseCalendar(game, this);
        } else {
            // Replays cached dates onto the newly created calendar view.
            onRequestSuccess(mDrawDates);
        }

        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Matches the request code set on the DrawChooserDialog in the date listener.
            case 12345:
                if (resultCode == Activity.RESULT_OK) {
                    // Falls back to draw 1 when the dialog returned no draw.
                    int draw = data.getIntExtra("key.draw", 1);
                    GarrimexApp.Game game = (GarrimexApp.Game) data.getSerializableExtra("key.game");
                    String date = data.getStringExtra("key.date");
                    T ticket = (T) ((CheckTicketActivity) getBaseActivity()).getTicket();

                    // In this class only KASICKA and STASTNYCH10 open the dialog, so other games
                    // take no action here.
                    switch (game) {
                        case KASICKA:
                            ((KasickaTicket) ticket).setDraw(draw);
                            ((KasickaTicket) ticket).setSubscription(1);
                            ((KasickaTicket) ticket).setDrawDate(date);
                            replaceFragment(KasickaCheckResultFragment.newInstance(TicketUtils.putTicketToBundle(ticket)), KasickaCheckResultFragment.TAG, true);
                            break;
                        // Besides the ticket's own subscription, the one in its draw info is also
                        // set to 1.
                        case STASTNYCH10:
                            ((Stastnych10Ticket) ticket).setDraw(draw);
                            ((Stastnych10Ticket) ticket).setSubscription(1);
                            ((Stastnych10Ticket) ticket).getTicketDrawInfo().setSubscription(1);
                            ((Stastnych10Ticket) ticket).setDrawDate(date);
                            replaceFragment(StastnychCheckResultFragment.newInstance(TicketUtils.putTicketToBundle(ticket)), StastnychCheckResultFragment.TAG, true);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(DrawDates result) {
        // Cache before rendering so a later view recreation can reuse it.
        mDrawDates = result;
        final GarrimexApp.Game game = (GarrimexApp.Game) getArguments().getSerializable("game");
        List<Long> draws = result.getDrawDates();
        // Sorts the parser's list in place, ascending, so the first element is the earliest draw
        // and the last is the latest; an empty list makes the index lookups below throw.
        Collections.sort(draws);
        setLastAvailableDay(draws);

        Calendar cal = Calendar.getInstance();
        Map<String, BtDate> dateMap = new HashMap<>();
        // Deliberately left holding the values of the final loop pass, i.e. the latest draw, so
        // the calendar opens on that draw's month.
        int month = 0;
        int year = 0;
        int day;
        for (Long date : draws) {
            cal.setTimeInMillis(date);
            day = cal.get(Calendar.DAY_OF_MONTH);
            month = cal.get(Calendar.MONTH);
            year = cal.get(Calendar.YEAR);
            // Months are Calendar's zero-based values; two draws on the same day map to one key,
            // so each day appears once.
            dateMap.put(Utils.getDateMapKeyFormat(year, month, day), new BtDate(year, month, day));
        }

        Calendar lastDrawCal = Calendar.getInstance();
        // The latest draw caps the selectable range.
        lastDrawCal.setTimeInMillis(draws.get(draws.size() - 1));
        BtDate lastDraw = BtDate.fromDate(lastDrawCal.getTime());
        mCalendarView.setMaxDate(lastDraw.getYear(), lastDraw.getMonth(), lastDraw.getDay());

        Calendar firstDrawCal = Calendar.getInstance();
        // The earliest draw is the lower bound.
        firstDrawCal.setTimeInMillis(draws.get(0));
        BtDate firstDraw = BtDate.fromDate(firstDrawCal.getTime());
        mCalendarView.setMinDate(firstDraw.getYear(), firstDraw.getMonth(), firstDraw.getDay());

        mCalendarView.setMonth(new BtMonth(year, month));
        mCalendarView.getDayAdapter().setLotteryDays(dateMap);
        mCalendarView.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // Taps on days with no draw in the map are ignored.
                Map<String, BtDate> dates = mCalendarView.getDayAdapter().getLotteryDays();
                if (dates.containsKey(Utils.getDateMapKeyFormat(year, month, day))) {
                    final T ticket = (T) ((CheckTicketActivity) getBaseActivity()).getTicket();
                    TicketDrawInfo ticketDrawInfo = ticket.getTicketDrawInfo();
                    ticketDrawInfo.setYear(year);
                    Calendar cal = Calendar.getInstance();
                    // Only the date fields are set, so the time of day stays the current time; the
                    // week number follows the default locale's week rules.
                    cal.set(year, month, day);
                    String date = DateUtils.formatDate(cal.getTimeInMillis(), "yyyy-MM-dd");
                    ticketDrawInfo.setDate(date);
                    ticketDrawInfo.setWeek(cal.get(Calendar.WEEK_OF_YEAR));

                    DrawChooserDialog chooserDialog;
                    switch (game) {
                        case KASICKA:
                            // The chosen draw comes back through onActivityResult with request
                            // code 12345.
                            chooserDialog = DrawChooserDialog.newInstance(date, GarrimexApp.Game.KASICKA, R.string.kasicka_afternoon, R.string.kasicka_evening);
                            chooserDialog.setTargetFragment(CalendarFragment.this, 12345);
                            chooserDialog.show(getFragmentManager(), DrawChooserDialog.TAG);
                            break;
                        case STASTNYCH10:
                            // Up to this date there was only one draw per day, so no draw has to be chosen
                            if (DateUtils.getCalendarDate("2016-04-12", "yyyy-MM-dd").getTimeInMillis() >= cal.getTimeInMillis()) {
                                ((Stastnych10Ticket) ticket).setDrawDate(date);
                                replaceFragment(StastnychCheckResultFragment.newInstance(TicketUtils.putTicketToBundle(ticket)), StastnychCheckResultFragment.TAG, true);
                            } else {
                                // After the cutoff the choice is between the midday and evening
                                // draw labels.
                                chooserDialog = DrawChooserDialog.newInstance(date, GarrimexApp.Game.STASTNYCH10, R.string.kasicka_mid, R.string.kasicka_evening);
                                chooserDialog.setTargetFragment(CalendarFragment.this, 12345);
                                chooserDialog.show(getFragmentManager(), DrawChooserDialog.TAG);
                            }
                            break;
                        // Single-draw games set the date directly and open the result screen
                        // without a dialog.
                        case SPORTKA:
                            ((SportkaTicket) ticket).setDrawDate(date);
                            replaceFragment(SportkaCheckResultFragment.newInstance(TicketUtils.putTicketToBundle(ticket)), SportkaCheckResultFragment.TAG, true);
                            break;
                        case EUROMILIONY:
                            ((EuromilionyTicket) ticket).setDrawDate(date);
                            replaceFragment(EuromilionyCheckResultFragment.newInstance(TicketUtils.putTicketToBundle(ticket)), EuromilionyCheckResultFragment.TAG, true);
                            break;
                        case EUROJACKPOT:
                            ((EurojackpotTicket) ticket).setDrawnAt(date);
                            replaceFragment(EurojackpotCheckResultFragment.newInstance(TicketUtils.putTicketToBundle(ticket)), EurojackpotCheckResultFragment.TAG, true);
                            break;
                        case SAZKAMOBIL:
                            ((SazkamobilTicket) ticket).setDrawDate(date);
                            replaceFragment(GarrimexMobilCheckResultFragment.newInstance(TicketUtils.putTicketToBundle(ticket)), GarrimexMobilCheckResultFragment.TAG, true);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Shows the afternoon/evening switch with afternoon preselected; the click handlers keep the
     * two radio buttons mutually exclusive by hand.
     */
    private void initKasickaCalendarView() {
        mKasickaView.setVisibility(View.VISIBLE);
        mAfternoon.setChecked(true);
        mAfternoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAfternoon.setChecked(true);
                mEvening.setChecked(false);
            }
        });
        mEvening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAfternoon.setChecked(false);
                mEvening.setChecked(true);
            }
        });
    }

    /**
     * Expects the list already sorted, so the last element is the latest draw.
     */
    private void setLastAvailableDay(List<Long> draws) {
        long timeInMillis = draws.get(draws.size() - 1);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        // Adds one to Calendar's zero-based month, so a March draw passes 3.
        mCalendarView.setSelectedDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onRequestError(String error) {
        showError(error);
        GarrimexLog.e(TAG, error);
    }

    @Override
    public void onResume() {
        super.onResume();
        GarrimexApp.Game game = (GarrimexApp.Game) getArguments().getSerializable("game");
        // The title is set with the game on each resume so it follows the shown screen.
        getBaseActivity().setTitle(getString(R.string.title_check_ticket), game);
        pushScreenToDataLayer(TAG);
    }
}
