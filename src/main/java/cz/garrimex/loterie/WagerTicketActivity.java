/*
 * Sets up only on a fresh start. The game is taken from the intent and the ticket is rebuilt for
 * that game. Each case then casts the ticket to its game's class and puts that game's fragment in
 * the container. The ticket in the extras must therefore match the game ordinal, or the cast
 * throws ClassCastException.
 */
package cz.garrimex.loterie;

import android.os.Bundle;

import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragmentActivity;
import cz.garrimex.loterie.fragment.eurojackpot.EuroJackpotWagerTicketFragment;
import cz.garrimex.loterie.fragment.euromiliony.EuromilionyWagerTicketFragment;
import cz.garrimex.loterie.fragment.kasicka.KasickaWagerTicketFragment;
import cz.garrimex.loterie.fragment.keno.KenoWagerTicketFragment;
import cz.garrimex.loterie.fragment.kostky.KostkyWagerTicketFragment;
import cz.garrimex.loterie.fragment.sazkamobil.GarrimexMobilWagerTicketFragment;
import cz.garrimex.loterie.fragment.sportka.SportkaWagerTicketFragment;
import cz.garrimex.loterie.fragment.stastnych.StastnychWagerTicketFragment;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.model.eurojackpot.ticket.EurojackpotTicket;
import cz.garrimex.loterie.model.euromiliony.ticket.EuromilionyTicket;
import cz.garrimex.loterie.model.kasicka.ticket.KasickaTicket;
import cz.garrimex.loterie.model.keno.ticket.KenoTicket;
import cz.garrimex.loterie.model.kostky.ticket.KostkyTicket;
import cz.garrimex.loterie.model.sazkamobil.ticket.SazkamobilTicket;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTicket;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Ticket;
import cz.garrimex.loterie.util.TicketUtils;

/**
 * Detail of a saved ticket: the game's wager ticket fragment over the ticket from the extras
 * (the ticket bundle, "game" as the game's ordinal).
 */
public class WagerTicketActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // After recreation the fragment manager has already restored the ticket fragment, so the
        // intent is not read again.
        if (savedInstanceState != null) {
            return;
        }
        // A missing "game" extra defaults to 0, the first Game constant. An ordinal at or beyond
        // the number of constants throws ArrayIndexOutOfBoundsException.
        GarrimexApp.Game game = GarrimexApp.Game.values()[getIntent().getIntExtra("game", 0)];
        // The whole extras bundle is handed over with the chosen game, so the ticket's fields are
        // read from the same extras that carry "game".
        Ticket ticket = TicketUtils.getTicketFromBundle(game, getIntent().getExtras());
        switch (game) {
            case SPORTKA:
                // Each case has the same shape: the fragment is built from false and the cast
                // ticket, then placed with its own tag and false. A new game needs a case of its
                // own here.
                replaceFragment(SportkaWagerTicketFragment.newInstance(false, (SportkaTicket) ticket),
                        SportkaWagerTicketFragment.TAG, false);
                break;
            case STASTNYCH10:
                replaceFragment(StastnychWagerTicketFragment.newInstance(false, (Stastnych10Ticket) ticket),
                        StastnychWagerTicketFragment.TAG, false);
                break;
            case EUROMILIONY:
                replaceFragment(EuromilionyWagerTicketFragment.newInstance(false, (EuromilionyTicket) ticket),
                        EuromilionyWagerTicketFragment.TAG, false);
                break;
            case EUROJACKPOT:
                replaceFragment(EuroJackpotWagerTicketFragment.newInstance(false, (EurojackpotTicket) ticket),
                        EuroJackpotWagerTicketFragment.TAG, false);
                break;
            case KENO:
                replaceFragment(KenoWagerTicketFragment.newInstance(false, (KenoTicket) ticket),
                        KenoWagerTicketFragment.TAG, false);
                break;
            case KOSTKY:
                replaceFragment(KostkyWagerTicketFragment.newInstance(false, (KostkyTicket) ticket),
                        KostkyWagerTicketFragment.TAG, false);
                break;
            case KASICKA:
                replaceFragment(KasickaWagerTicketFragment.newInstance(false, (KasickaTicket) ticket),
                        KasickaWagerTicketFragment.TAG, false);
                break;
            case SAZKAMOBIL:
                replaceFragment(GarrimexMobilWagerTicketFragment.newInstance(false, (SazkamobilTicket) ticket),
                        GarrimexMobilWagerTicketFragment.TAG, false);
                break;
            // A game with no case above adds no fragment, so the activity shows only its empty
            // container.
            default:
                break;
        }
    }
}
