/*
 * Builds a menu list when the screen is created and turns taps on it into navigation. onCreate
 * injects the views, adds the header and fills the menu adapter from a string array. It then wraps
 * that adapter in a fade-in adapter before handing it to the list. Row taps swap one of three
 * fragments into the screen or start the instructions screen for this game, and the location icon
 * calls showMap. Each resume logs the screen again.
 */
package cz.garrimex.loterie;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;

import cz.garrimex.loterie.activity.GameActivity;
import cz.garrimex.loterie.adapter.Garrimex12MenuAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragmentActivity;
import cz.garrimex.loterie.fragment.garrimex12.GarrimexLastWeekFragment;
import cz.garrimex.loterie.fragment.garrimex12.GarrimexSpecialsFragment;
import cz.garrimex.loterie.fragment.garrimex12.GarrimexThisWeekFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu screen for GARRIMEX12. It reuses the game activity layout, with a logo header above a list of
 * label-only menu buttons.
 */
public class Garrimex12Activity extends BaseFragmentActivity {

    @InjectView(R.id.container) FrameLayout mContainer;
    @InjectView(R.id.game_menu_list) ListView mGameList;
    @InjectView(R.id.game_branches_icon) ImageView mBranchesIcon;

    private Garrimex12MenuAdapter mMenuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game); // same layout as game activity
        // Injection needs the content view already set, and addLogo and every step after it use
        // the injected fields.
        ButterKnife.inject(this);

        // The header is added before setAlphaAdapter attaches an adapter, because ListView on
        // older platform versions refuses headers added after setAdapter.
        addLogo();

        // init adapter
        mMenuAdapter = new Garrimex12MenuAdapter(this);
        mMenuAdapter.setData(getMenuButtonList());
        mContainer.setBackgroundColor(getResources().getColor(R.color.garrimex12));
        mBranchesIcon.setImageResource(R.drawable.menu_ic_location_dark);

        setAlphaAdapter();

        setTitle(R.string.toto_label);
        hideActionBar();
    }

    private void addLogo() {
        ImageView menuLogo = new ImageView(this);
        // A ListView header needs AbsListView layout params: full width, and only as tall as the
        // logo.
        menuLogo.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        menuLogo.setScaleType(ImageView.ScaleType.CENTER);
        menuLogo.setImageResource(R.drawable.garrimex12_menu_logo);
        // Not selectable, so the logo sits at position 0 and pushes every menu row down by one.
        mGameList.addHeaderView(menuLogo, null, false);
    }

    /**
     * Sets alpha adapter and its animation.
     */
    private void setAlphaAdapter() {
        // The list gets the wrapper, not mMenuAdapter; setAbsListView gives the wrapper the list
        // whose rows it fades in.
        AnimationAdapter animAdapter = new AlphaInAnimationAdapter(mMenuAdapter);
        animAdapter.setAbsListView(mGameList);
        mGameList.setAdapter(animAdapter);
    }

    /**
     * Static game menu buttons getter
     */
    private List<GameActivity.GameMenuButton> getMenuButtonList() {
        // One button per label, in array order, so label i shows at list position i + 1.
        String[] labels = getResources().getStringArray(R.array.game_garrimex12_menu_labels);

        List<GameActivity.GameMenuButton> menuButtonList = new ArrayList<GameActivity.GameMenuButton>();

        GameActivity.GameMenuButton menuButton;
        for (String label : labels) {
            menuButton = new GameActivity.GameMenuButton();
            menuButton.setLabel(label);
            menuButtonList.add(menuButton);
        }

        return menuButtonList;
    }

    /**
     * Positions include the header. Tapping the first label gives 1 and opens the this-week
     * fragment, and the fourth gives 4 and starts InstructionActivity. Position 0 and any label
     * past the fourth do nothing.
     */
    @OnItemClick(R.id.game_menu_list)
    public void onMenuItemClick(int clickedPosition) {
        // position 0 is the logo header
        switch (clickedPosition) {
            case 1:
                replaceFragment(GarrimexThisWeekFragment.newInstance(), GarrimexThisWeekFragment.TAG, true);
                break;

            case 2:
                replaceFragment(GarrimexLastWeekFragment.newInstance(), GarrimexLastWeekFragment.TAG, true);
                break;

            case 3:
                replaceFragment(GarrimexSpecialsFragment.newInstance(), GarrimexSpecialsFragment.TAG, true);
                break;

            case 4:
                Intent i = new Intent(this, InstructionActivity.class);
                // The game is passed as its enum ordinal under the key position.
                i.putExtra("position", GarrimexApp.Game.GARRIMEX12.ordinal());
                startActivity(i);
                break;

        }
    }

    @OnClick(R.id.game_branches_icon)
    public void openBranch() {
        showMap();
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to this screen, so each visit is logged.
        super.onResume();

        // log & track
        appEventsLogger();
        pushScreenToDataLayer(TAG);
    }

}
