/*
 * Shows one game's tickets either as two tabs, bet tickets and favourites, or as a single ticket
 * detail. onCreate reads the game and flags from intent extras and calls openCamera on first
 * creation when asked. It then builds the tabs or the detail fragment. A scan decoded by the base
 * class also switches to the detail view. The list fragments are handed in through setters so
 * onResume can refresh them, and the two getters rebuild ticket objects of the current game from
 * the data source.
 */
package cz.garrimex.loterie;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;

import cz.garrimex.loterie.adapter.TabPagerAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragmentActivity;
import cz.garrimex.loterie.component.TabStripManager;
import cz.garrimex.loterie.fragment.FavouriteTicketListFragment;
import cz.garrimex.loterie.fragment.WagerTicketListFragment;
import cz.garrimex.loterie.fragment.eurojackpot.EuroJackpotWagerTicketFragment;
import cz.garrimex.loterie.fragment.euromiliony.EuromilionyWagerTicketFragment;
import cz.garrimex.loterie.fragment.kasicka.KasickaWagerTicketFragment;
import cz.garrimex.loterie.fragment.keno.KenoWagerTicketFragment;
import cz.garrimex.loterie.fragment.kostky.KostkyWagerTicketFragment;
import cz.garrimex.loterie.fragment.sazkamobil.GarrimexMobilWagerTicketFragment;
import cz.garrimex.loterie.fragment.sportka.SportkaWagerTicketFragment;
import cz.garrimex.loterie.fragment.stastnych.StastnychWagerTicketFragment;
import cz.garrimex.loterie.listener.OnTabChangeListener;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.model.TicketType;
import cz.garrimex.loterie.model.eurojackpot.ticket.EurojackpotTicket;
import cz.garrimex.loterie.model.euromiliony.ticket.EuromilionyTicket;
import cz.garrimex.loterie.model.kasicka.ticket.KasickaTicket;
import cz.garrimex.loterie.model.keno.ticket.KenoTicket;
import cz.garrimex.loterie.model.kostky.ticket.KostkyTicket;
import cz.garrimex.loterie.model.sazkamobil.ticket.SazkamobilTicket;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTicket;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Ticket;
import cz.garrimex.loterie.util.TabsInfo;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnTabChangeListener only to pass itself to TabStripManager; its onTabChanged is
 * empty.
 */
public class MyTicketsActivity extends BaseFragmentActivity implements OnTabChangeListener {

    @InjectView(R.id.tabs) PagerSlidingTabStrip mPagerSlidingTabStrip;
    @InjectView(R.id.pager) ViewPager mViewPager;

    /**
     * mShowCamera can be true only during the first creation; mShowQuickDetail picks the detail
     * over the tabs.
     */
    private boolean mShowCamera, mToFavourites, mShowQuickDetail;
    private GarrimexApp.Game mGame;

    /**
     * Stay null until the fragments are handed in through the setters, and onResume checks for
     * that.
     */
    private FavouriteTicketListFragment mFavouriteFragment;
    private WagerTicketListFragment mWagerFragment;

    private TabStripManager mTabStripManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tickets);
        // Injection must come before showTicketList(), which uses both injected views. The
        // "position" extra is a GarrimexApp.Game ordinal. If it is missing, the first constant is
        // used; a value outside the enum range throws.
        ButterKnife.inject(this);

        // get data
        mGame = GarrimexApp.Game.values()[getIntent().getIntExtra("position", 0)];
        // A non-null savedInstanceState means the activity is being recreated, for example after
        // rotation, so the camera is not opened a second time.
        mShowCamera = savedInstanceState == null && getIntent().getBooleanExtra("showCamera", false);
        mToFavourites = getIntent().getBooleanExtra("toFavourites", false);
        // quickDetail together with a ticket bundle shows that ticket directly instead of the
        // tabs.
        setShowQuickDetail(getIntent().getBooleanExtra("quickDetail", false));

        // init actionbar
        getSupportActionBar();
        styleActionBar(mGame, getString(R.string.title_my_tickets), true);

        // if we should start camera (and we didn't started it yet) -> start it
        if (mShowCamera) {
            openCamera();
            mShowCamera = false;
        }

        // show my tickets or detail
        if (isShowQuickDetail()) {
            // In detail mode no TabStripManager or pager adapter is created, so mTabStripManager
            // stays null and the pager has no adapter.
            showTicketDetail(mGame, TicketUtils.getTicketFromBundle(mGame, getIntent().getBundleExtra("ticket")));
        }
        else {
            showTicketList();
        }
    }

    @Override
    protected void onScannerDataDecoded(GarrimexApp.Game game, Ticket ticket) {
        // A null game or ticket is ignored and the current content stays.
        if (game != null && ticket != null) {
            showTicketDetail(game, ticket);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // log & track
        appEventsLogger();
        pushScreenToDataLayer(TAG);

        // Refreshes the list fragments on each return to the screen; before the setters have run
        // both are null and skipped.
        if (mWagerFragment != null) {
            mWagerFragment.showTicketList();
        }
        if (mFavouriteFragment != null) {
            mFavouriteFragment.showTickets();
        }
    }

    /**
     * Shows detail about selected ticket.
     */
    private void showTicketDetail(GarrimexApp.Game decodedGame, Ticket ticket) {
        // Only the eight listed games have a detail fragment. Any other game, such as GARRIMEX12,
        // silently does nothing, and a null game throws NullPointerException. The ticket must be
        // an instance of the class matching the game, or the cast fails.
        switch (decodedGame) {
            case SPORTKA:
                replaceFragment(SportkaWagerTicketFragment.newInstance(true, (SportkaTicket) ticket),
                        SportkaWagerTicketFragment.TAG, false);
                break;
            case STASTNYCH10:
                replaceFragment(StastnychWagerTicketFragment.newInstance(true, (Stastnych10Ticket) ticket),
                        StastnychWagerTicketFragment.TAG, false);
                break;
            case EUROMILIONY:
                replaceFragment(EuromilionyWagerTicketFragment.newInstance(true, (EuromilionyTicket) ticket),
                        EuromilionyWagerTicketFragment.TAG, false);
                break;
            case EUROJACKPOT:
                replaceFragment(EuroJackpotWagerTicketFragment.newInstance(true, (EurojackpotTicket) ticket),
                        EuroJackpotWagerTicketFragment.TAG, false);
                break;
            case KENO:
                replaceFragment(KenoWagerTicketFragment.newInstance(true, (KenoTicket) ticket),
                        KenoWagerTicketFragment.TAG, false);
                break;
            case KOSTKY:
                replaceFragment(KostkyWagerTicketFragment.newInstance(true, (KostkyTicket) ticket),
                        KostkyWagerTicketFragment.TAG, false);
                break;
            case KASICKA:
                replaceFragment(KasickaWagerTicketFragment.newInstance(true, (KasickaTicket) ticket),
                        KasickaWagerTicketFragment.TAG, false);
                break;
            case SAZKAMOBIL:
                replaceFragment(GarrimexMobilWagerTicketFragment.newInstance(true, (SazkamobilTicket) ticket),
                        GarrimexMobilWagerTicketFragment.TAG, false);
                break;
        }
    }

    private void showTicketList() {
        // The activity is passed twice: as the host and as the OnTabChangeListener.
        mTabStripManager = new TabStripManager(this, mPagerSlidingTabStrip, mViewPager, this);

        TabsInfo tabsInfo = new TabsInfo();
        // Tab order is fixed: index 0 is bets and index 1 favourites, matching tabTitles and the
        // index used for mToFavourites below. Each fragment starts with an empty argument bundle.
        tabsInfo.addFragment(WagerTicketListFragment.class, new Bundle());
        tabsInfo.addFragment(FavouriteTicketListFragment.class, new Bundle());

        String[] tabTitles = new String[]{getString(R.string.tab_tickets_bets), getString(R.string.tab_tickets_favourites)};
        // The strip is tinted with the colour resource of the current game.
        mTabStripManager.init(tabsInfo, tabTitles, Utils.getGameColorRes(mGame));

        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), this, tabTitles, tabsInfo);
        mViewPager.setAdapter(mAdapter);

        if (mToFavourites) {
            // Jumps to favourites without the page scroll animation.
            mViewPager.setCurrentItem(1, false);
        }
    }

    @Override
    public void onTabChanged(int position) {

    }

    public GarrimexApp.Game getGame() {
        return mGame;
    }

    /**
     * Builds one ticket per stored scan name of the current game. An empty ticket of the game's
     * class is created, and the data source fills it by name. For KENO with two stored names the
     * result is two KenoTicket objects, in name order.
     */
    public List<Ticket> getScannedTicketList() {
        List<Ticket> scannedTickets = new ArrayList<Ticket>();
        // Names are listed per game and per type, and SCAN selects the scanned ones.
        List<String> ticketNames = getBaseActivity().getDataSource().geTicketNames(mGame, TicketType.SCAN);

        // Declared outside the loop. For a game without a case, such as GARRIMEX12, it stays null,
        // every name is skipped and the list comes back empty.
        Ticket ticket = null;
        for (String ticketName : ticketNames) {
            switch (mGame) {
                case SPORTKA:
                    ticket = new SportkaTicket();
                    break;
                case STASTNYCH10:
                    ticket = new Stastnych10Ticket();
                    break;
                case EUROMILIONY:
                    ticket = new EuromilionyTicket();
                    break;
                case EUROJACKPOT:
                    ticket = new EurojackpotTicket();
                    break;
                case KENO:
                    ticket = new KenoTicket();
                    break;
                case KOSTKY:
                    ticket = new KostkyTicket();
                    break;
                case KASICKA:
                    ticket = new KasickaTicket();
                    break;
                case SAZKAMOBIL:
                    ticket = new SazkamobilTicket();
                    break;
            }

            if (ticket != null) {
                // Fills the new ticket in place, and the same object is then added to the result.
                getDataSource().putDataToTicket(ticketName, TicketType.SCAN, mGame, ticket);
                scannedTickets.add(ticket);
            }
        }

        return scannedTickets;
    }

    /**
     * Same construction as getScannedTicketList, but it reads names and data stored as FAVOURITE.
     */
    public List<Ticket> getFavouriteTicketList() {
        List<Ticket> favouriteTickets = new ArrayList<Ticket>();
        List<String> favouriteNameList = getBaseActivity().getDataSource().geTicketNames(mGame, TicketType.FAVOURITE);

        // Same null rule: a game without a case yields an empty list.
        Ticket ticket = null;
        for (String ticketName : favouriteNameList) {
            switch (mGame) {
                case SPORTKA:
                    ticket = new SportkaTicket();
                    break;
                case STASTNYCH10:
                    ticket = new Stastnych10Ticket();
                    break;
                case EUROMILIONY:
                    ticket = new EuromilionyTicket();
                    break;
                case EUROJACKPOT:
                    ticket = new EurojackpotTicket();
                    break;
                case KENO:
                    ticket = new KenoTicket();
                    break;
                case KOSTKY:
                    ticket = new KostkyTicket();
                    break;
                case KASICKA:
                    ticket = new KasickaTicket();
                    break;
                case SAZKAMOBIL:
                    ticket = new SazkamobilTicket();
                    break;
            }

            if (ticket != null) {
                getDataSource().putDataToTicket(ticketName, TicketType.FAVOURITE, mGame, ticket);
                favouriteTickets.add(ticket);
            }
        }

        return favouriteTickets;
    }

    /**
     * True when the activity was started to show one ticket's detail rather than the tabs.
     */
    public boolean isShowQuickDetail() {
        return mShowQuickDetail;
    }

    public void setShowQuickDetail(boolean showQuickDetail) {
        this.mShowQuickDetail = showQuickDetail;
    }

    /**
     * Kept so onResume can refresh this fragment's list.
     */
    public void setWagerFragment(WagerTicketListFragment wagerFragment) {
        this.mWagerFragment = wagerFragment;
    }

    /**
     * Kept so onResume can call showTickets on it.
     */
    public void setFavouriteTicketListFragment(FavouriteTicketListFragment favouriteTicketListFragment) {
        mFavouriteFragment = favouriteTicketListFragment;
    }

}
