/*
 * Shows the menu for one game, chosen by the "position" extra as an index into
 * GarrimexApp.Game.values(). That index selects the header logo, background colour, title and
 * branches icon. It is forwarded with every screen opened from the menu so those screens show the
 * same game. Menu rows come from a shared label array and appear through a fade-in animation
 * adapter. The "scan" extra opens the camera, also via onNewIntent; "toResults" jumps to results;
 * a decoded ticket opens the ticket list as a quick detail.
 */
package cz.garrimex.loterie.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;

import cz.garrimex.loterie.GeneratorActivity;
import cz.garrimex.loterie.InstructionActivity;
import cz.garrimex.loterie.MyTicketsActivity;
import cz.garrimex.loterie.R;
import cz.garrimex.loterie.activity.result.EurojackpotResultActivity;
import cz.garrimex.loterie.activity.result.EuromilionyResultActivity;
import cz.garrimex.loterie.activity.result.KasickaResultActivity;
import cz.garrimex.loterie.activity.result.KenoResultActivity;
import cz.garrimex.loterie.activity.result.KostkyResultActivity;
import cz.garrimex.loterie.activity.result.GarrimexMobilResultActivity;
import cz.garrimex.loterie.activity.result.SportkaResultActivity;
import cz.garrimex.loterie.activity.result.StastnychResultActivity;
import cz.garrimex.loterie.adapter.GameMenuAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragmentActivity;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends BaseFragmentActivity {
    @InjectView(R.id.game_menu_list)
    ListView mGameList;
    @InjectView(R.id.game_menu_background)
    LinearLayout mMenuBackground;
    @InjectView(R.id.game_branches_icon)
    ImageView mBranchesIcon;
    /**
     * Wrapped by an AlphaInAnimationAdapter in setAlphaAdapter; the list itself holds the wrapper,
     * not this adapter.
     */
    GameMenuAdapter mGameMenuAdapter;

    @OnItemClick(R.id.game_menu_list)
    public void onMenuItemClick(int position) {
        Intent i = null;
        int gamePosition = getIntent().getIntExtra("position", 0);
        // The logo header added in addLogo takes list position 0, so list row 1 becomes case 0.
        // For example, list position 4 gives case 3 and opens the results screen.
        switch (position - 1) { // -1 is offset for header view
            case 0:
                // The camera path leaves i null, so nothing is started below.
                openCamera();
                break;
            case 1:
                i = new Intent(this, MyTicketsActivity.class);
                break;
            case 2:
                i = new Intent(this, CheckTicketActivity.class);
                break;
            case 3:
                // May return null for a game without a result screen, in which case the click does
                // nothing.
                i = getResultIntent(gamePosition);
                break;
            case 4:
                i = new Intent(this, InstructionActivity.class);
                break;
            case 5:
                i = new Intent(this, GeneratorActivity.class);
                break;
            case 6:
                i = new Intent(this, StatisticActivity.class);
                break;
            default:
                break;
        }
        if (i != null) {
            // The game position is forwarded, not the clicked row.
            i.putExtra("position", gamePosition);
            startActivity(i);
        }
    }


    @Override
    public void onScannerDataDecoded(GarrimexApp.Game game, Ticket ticket) {
        if (game != null && ticket != null) {
            Intent i = new Intent(this, MyTicketsActivity.class);
            // The ticket travels as a Bundle under "ticket" with "quickDetail" set. The position
            // is the game's ordinal, matching the "position" convention used elsewhere.
            Bundle b = TicketUtils.putTicketToBundle(ticket);
            i.putExtra("ticket", b);
            i.putExtra("quickDetail", true);
            i.putExtra("position", game.ordinal());
            startActivity(i);
        }
    }

    /**
     * Maps the game position to its result activity. Position 6 has no case and, like any value
     * above 8, yields null.
     */
    private Intent getResultIntent(int position) {
        Intent intent = null;
        switch (position) {
            case 0:
                intent = new Intent(this, SportkaResultActivity.class);
                break;
            case 1:
                intent = new Intent(this, StastnychResultActivity.class);
                break;
            case 2:
                intent = new Intent(this, EuromilionyResultActivity.class);
                break;
            case 3:
                intent = new Intent(this, KenoResultActivity.class);
                break;
            case 4:
                intent = new Intent(this, KostkyResultActivity.class);
                break;
            case 5:
                intent = new Intent(this, KasickaResultActivity.class);
                break;
            case 7:
                intent = new Intent(this, GarrimexMobilResultActivity.class);
                break;
            case 8:
                intent = new Intent(this,EurojackpotResultActivity.class);
                break;
            default:
                break;
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        ButterKnife.inject(this);
        Intent i = getIntent();


        int position = i.getIntExtra("position", 0);
        boolean scan = i.getBooleanExtra("scan", false);
        boolean toResults = i.getBooleanExtra("toResults", false);
        // Throws ArrayIndexOutOfBoundsException if "position" is outside the enum range.
        GarrimexApp.Game game = GarrimexApp.Game.values()[position];
        // The header must be added before setAlphaAdapter sets the list adapter, which older
        // ListView versions require.
        addLogo(position);
        mGameMenuAdapter = new GameMenuAdapter(this,game);

        mGameMenuAdapter.setData(getMenuButtonList(game));

        mMenuBackground.setBackgroundColor(getGameColor(position));

        setAlphaAdapter();

        hideActionBar();
        addBrachesIcon(game);

        // set game name title
        setTitle(getString(Utils.getGameNameRes(GarrimexApp.Game.values()[position])));

        if (scan) {
            openCamera();
        }
        if (toResults) {
            // Passes list position 4, which after the header offset is case 3, the results entry.
            onMenuItemClick(4); // hack for showing results activity
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean scan = intent.getBooleanExtra("scan", false);
        if (scan) {
            openCamera();
        }
    }


    private void addLogo(int position) {
        ImageView menuLogo = new ImageView(this);
        menuLogo.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        menuLogo.setScaleType(ImageView.ScaleType.CENTER);
        // load logos
        TypedArray logos = getResources().obtainTypedArray(R.array.game_menu_logos);
        // Falls back to -1 when the array has no entry at this position.
        menuLogo.setImageResource(logos.getResourceId(position, -1));
        menuLogo.setContentDescription(getString(Utils.getGameNameRes(GarrimexApp.Game.values()[position])));
        // The TypedArray must be recycled once its values are read.
        logos.recycle();
        // Added as non-selectable, so tapping the logo does not act as a menu item.
        mGameList.addHeaderView(menuLogo, null, false);
    }

    private void addBrachesIcon(GarrimexApp.Game game) {
        switch (game) {
            // GARRIMEX12 keeps the icon set by the layout but still gets the map click listener.
            case GARRIMEX12:
                break;
            case KOSTKY:
            case KENO:
            case KASICKA:
            case EUROMILIONY:
                // These four games get the light location icon; every other game except GARRIMEX12
                // gets the dark one.
                mBranchesIcon.setImageResource(R.drawable.menu_ic_location);
                break;
            default:
                mBranchesIcon.setImageResource(R.drawable.menu_ic_location_dark);
                break;
        }

        mBranchesIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMap();
            }
        });
    }

    private void setAlphaAdapter() {
        AnimationAdapter animAdapter = new AlphaInAnimationAdapter(mGameMenuAdapter);
        animAdapter.setAbsListView(mGameList);
        mGameList.setAdapter(animAdapter);
    }

    /**
     * Builds one button per label in game_menu_labels, in array order. Only labels are set, so
     * iconRes stays 0.
     */
    private List<GameMenuButton> getMenuButtonList(GarrimexApp.Game game) {
        String[] labels = getResources().getStringArray(R.array.game_menu_labels);
        List<GameMenuButton> buttons = new ArrayList<GameMenuButton>();
        for (String s : labels) {
            GameMenuButton b = new GameMenuButton();
            b.setLabel(s);
            buttons.add(b);
        }
        return buttons;
    }

    private int getGameColor(int position) {
        int[] colors = getResources().getIntArray(R.array.garrimex_colors);
        // Falls back to the default colour when the array is too short. For example, with 8
        // colours, position 8 uses R.color.garrimex.
        return colors.length > position ? colors[position] : getResources().getColor(R.color.garrimex);
    }

    @Override
    protected void onResume() {
        super.onResume();

        appEventsLogger();
        pushScreenToDataLayer(TAG);
    }

    /**
     * Plain holder for one menu row's label and icon resource, filled by getMenuButtonList.
     */
    public static class GameMenuButton {
        int iconRes;
        String label;

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

}
