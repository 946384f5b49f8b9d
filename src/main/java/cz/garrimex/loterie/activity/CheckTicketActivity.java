/*
 * Hosts the ticket-check screen for one game, picking a game-specific check fragment and styling
 * the action bar for that game. The game comes from the "position" extra as an index into
 * GarrimexApp.Game.values(), otherwise from a serialized "game" extra, otherwise it defaults to
 * SPORTKA. The intent also carries the ticket, ticket-info and draw-info as JSON extras.
 * initTicket parses these into a typed ticket that fragments reach through getTicket. An "addNew"
 * flag is exposed through isAddNewTicket.
 */
package cz.garrimex.loterie.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragmentActivity;
import cz.garrimex.loterie.fragment.eurojackpot.EuroJackpotCheckFragment;
import cz.garrimex.loterie.fragment.euromiliony.EuromilionyCheckFragment;
import cz.garrimex.loterie.fragment.kasicka.KasickaCheckFragment;
import cz.garrimex.loterie.fragment.keno.KenoCheckFragment;
import cz.garrimex.loterie.fragment.kostky.KostkyCheckFragment;
import cz.garrimex.loterie.fragment.sazkamobil.GarrimexMobilCheckFragment;
import cz.garrimex.loterie.fragment.sportka.SportkaCheckFragment;
import cz.garrimex.loterie.fragment.stastnych.StastnychCheckFragment;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.model.TicketDrawInfo;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.eurojackpot.ticket.EurojackpotTicket;
import cz.garrimex.loterie.model.euromiliony.ticket.EuromilionyTicket;
import cz.garrimex.loterie.model.kasicka.ticket.KasickaTicket;
import cz.garrimex.loterie.model.keno.ticket.KenoTicket;
import cz.garrimex.loterie.model.kostky.ticket.KostkyTicket;
import cz.garrimex.loterie.model.sazkamobil.ticket.SazkamobilTicket;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTicket;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Ticket;
import cz.garrimex.loterie.net.jackson.Jsonator;

/**
 * T is the concrete ticket model; getTicketClass picks at runtime which class the JSON is parsed
 * into, and the cast to T is unchecked.
 */
public class CheckTicketActivity<T extends Ticket> extends BaseFragmentActivity {
    private T ticket;
    private boolean mAddNewTicket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_ticket);
        ButterKnife.inject(this);

        Intent i = getIntent();
        int position = 0;
        GarrimexApp.Game game;
        // "position" wins over "game" when both are present. For example, position 0 selects
        // Game.values()[0]; an index outside the enum throws ArrayIndexOutOfBoundsException.
        if (i.hasExtra("position")) {
            position = i.getIntExtra("position", 0);
            game = GarrimexApp.Game.values()[position];
        } else if (i.hasExtra("game")) {
            game = (GarrimexApp.Game) i.getSerializableExtra("game");
        } else {
            game = GarrimexApp.Game.SPORTKA;
        }
        styleActionBar(game, getString(R.string.title_check_ticket), true);
        // A missing "addNew" extra reads as false.
        setAddNewTicket(i.getBooleanExtra("addNew", false));

        // On recreation the fragment manager restores the existing fragment, so tracking and
        // fragment creation run only on first creation.
        if (savedInstanceState == null) {
            sendTrackPoint("sv15","Custom Variable 6");
            showCheckFragment(game);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        appEventsLogger();
        pushScreenToDataLayer(TAG);

    }

    private void initTicket(GarrimexApp.Game game) {
        Intent i = getIntent();
        // The target class comes from getTicketClass, so the game passed here must be the one the
        // activity was opened for.
        T ticket = (T) Jsonator.getObjectFromJson(i.getStringExtra("ticket"), getTicketClass(game));
        TicketInfo ticketInfo = Jsonator.getObjectFromJson(i.getStringExtra("ticketInfo"), TicketInfo.class);
        TicketDrawInfo ticketDrawInfo = Jsonator.getObjectFromJson(i.getStringExtra("ticketDrawInfo"), TicketDrawInfo.class);
        // Draw info and ticket info arrive as separate extras and are attached to the ticket
        // before it is published with setTicket.
        ticket.setTicketDrawInfo(ticketDrawInfo);
        ticket.setTicketInfo(ticketInfo);

        setTicket(ticket);

    }

    private void showCheckFragment(GarrimexApp.Game game) {
        // Read once and handed to whichever check fragment is created; a missing extra means
        // false.
        boolean initTicket = getIntent().getBooleanExtra("initTicket", false);
        switch (game) {
            case SPORTKA:
                replaceFragment(SportkaCheckFragment.newInstance(initTicket), SportkaCheckFragment.TAG, false);
                break;
            case STASTNYCH10:
                replaceFragment(StastnychCheckFragment.newInstance(initTicket), StastnychCheckFragment.TAG, false);
                break;
            case EUROMILIONY:
                replaceFragment(EuromilionyCheckFragment.newInstance(initTicket), EuromilionyCheckFragment.TAG, false);
                break;
            case KOSTKY:
                replaceFragment(KostkyCheckFragment.newInstance(initTicket), KostkyCheckFragment.TAG, false);
                break;
            case KENO:
                replaceFragment(KenoCheckFragment.newInstance(initTicket), KenoCheckFragment.TAG, false);
                break;
            case KASICKA:
                replaceFragment(KasickaCheckFragment.newInstance(initTicket), KasickaCheckFragment.TAG, false);
                break;
            case SAZKAMOBIL:
                replaceFragment(GarrimexMobilCheckFragment.newInstance(initTicket), GarrimexMobilCheckFragment.TAG, false);
                break;
            case EUROJACKPOT:
                replaceFragment(EuroJackpotCheckFragment.newInstance(initTicket), EuroJackpotCheckFragment.TAG, false);
                break;
            // Games without a case, such as GARRIMEX12, get no fragment, so the content area stays
            // empty.
            default:
                break;
        }
    }

    /**
     * Maps each game that has a check fragment in showCheckFragment to its ticket model class; any
     * other game gives null.
     */
    public Class getTicketClass(GarrimexApp.Game game) {
        Class c;
        switch (game) {
            case SPORTKA:
                c = SportkaTicket.class;
                break;
            case STASTNYCH10:
                c = Stastnych10Ticket.class;
                break;
            case EUROMILIONY:
                c = EuromilionyTicket.class;
                break;
            case KOSTKY:
                c = KostkyTicket.class;
                break;
            case KENO:
                c = KenoTicket.class;
                break;
            case KASICKA:
                c = KasickaTicket.class;
                break;
            case SAZKAMOBIL:
                c = SazkamobilTicket.class;
                break;
            case EUROJACKPOT:
                c = EurojackpotTicket.class;
                break;
            default:
                c = null;
        }
        return c;
    }

    /**
     * Returns the unparsed "ticket" extra, or null when the intent has none.
     */
    public String getTicketJson() {
        return getIntent().getStringExtra("ticket");
    }

    /**
     * Null until setTicket is called, for example by initTicket.
     */
    public T getTicket() {
        return ticket;
    }

    public void setTicket(T ticket) {
        this.ticket = ticket;
    }

    public boolean isAddNewTicket() {
        return mAddNewTicket;
    }

    public void setAddNewTicket(boolean addNewTicket) {
        mAddNewTicket = addNewTicket;
    }
}
