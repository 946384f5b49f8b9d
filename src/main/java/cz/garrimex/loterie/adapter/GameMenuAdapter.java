/*
 * Shows the menu buttons of one game as rows of icon and label, styled for that game. Each bind
 * picks a light or dark icon set by game and takes the icon at the row's position. It shades every
 * other row and applies the game's text colour. A row is hidden for one game at one position.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.activity.GameActivity;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseListAdapter;
import cz.garrimex.loterie.util.Utils;

public class GameMenuAdapter extends BaseListAdapter<GameActivity.GameMenuButton> {

    private GarrimexApp.Game mGame;

    public GameMenuAdapter(Context c, GarrimexApp.Game game) {
        super(c);
        mGame = game;
    }

    /**
     * The icon comes from the array index equal to the row position, not from the button item, so
     * the array order must match the button list.
     */
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder h;
        if (v == null) {
            v = getInflater().inflate(R.layout.item_game_menu, null);
            h = new ViewHolder(v);
            v.setTag(h);
        }
        h = (ViewHolder) v.getTag();

        GameActivity.GameMenuButton button = getItem(position);

        TypedArray icons;
        // The listed games use the game_menu_icons set, and every other game uses
        // game_menu_icons_dark.
        switch (mGame) {
            case EUROMILIONY:
            case KOSTKY:
            case KENO:
            case KASICKA:
                icons = getContext().getResources().obtainTypedArray(R.array.game_menu_icons);
                break;
            default:
                icons = getContext().getResources().obtainTypedArray(R.array.game_menu_icons_dark);
                break;
        }
        // A missing index yields -1 instead of a resource id.
        h.mIcon.setImageResource(icons.getResourceId(position, -1));

        // Even positions get the semi-transparent shade and odd ones stay transparent, giving
        // alternating stripes.
        if (position % 2 == 0) {
            h.mBackground.setBackgroundResource(R.color.menu_semitransparent);
        } else {
            h.mBackground.setBackgroundResource(android.R.color.transparent);
        }

        //the item at position 6 is hidden for Sazkamobil
        if (mGame == GarrimexApp.Game.SAZKAMOBIL && position == 6) {
            h.mBackground.setVisibility(View.GONE);
            h.mIcon.setVisibility(View.GONE);
            h.mLabel.setVisibility(View.GONE);
        } else {
            h.mBackground.setVisibility(View.VISIBLE);
            h.mIcon.setVisibility(View.VISIBLE);
            h.mLabel.setVisibility(View.VISIBLE);
        }
        // Returns the TypedArray once the icon id has been read; it must not be used after this.
        icons.recycle();
        h.mLabel.setText(button.getLabel());
        h.mLabel.setTextColor(getContext().getResources().getColor(Utils.getTextColorRes(mGame)));
        return v;
    }

    static class ViewHolder {

        @InjectView(R.id.game_menu_label)
        TextView mLabel;
        @InjectView(R.id.game_menu_icon)
        ImageView mIcon;
        @InjectView(R.id.game_menu_background)
        LinearLayout mBackground;

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
