/*
 * Fills the game menu list. Each row shows a GameActivity.GameMenuButton's label over an icon
 * picked by position from a resource array, and rows alternate between two backgrounds. getView
 * inflates item_game_menu only when no view is offered for reuse and keeps a ButterKnife-filled
 * ViewHolder in the view's tag. It then rebinds icon, background, label and color on every call,
 * so a reused row carries nothing over from its previous position.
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

/**
 * Rows for GameMenuButton items. Icons are picked by position from game_garrimex_menu_icons, so the
 * array order must follow the item order.
 */
public class Garrimex12MenuAdapter extends BaseListAdapter<GameActivity.GameMenuButton> {

    /**
     * Views of one row, assigned by ButterKnife.inject in the constructor. It is created once per
     * inflated row and kept as that row's tag.
     */
    static class ViewHolder {
        @InjectView(R.id.game_menu_label)
        TextView mLabel;
        @InjectView(R.id.game_menu_icon)
        ImageView mIcon;
        @InjectView(R.id.game_menu_background)
        LinearLayout mBackground;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public Garrimex12MenuAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_game_menu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Read back from the tag in both cases, so a freshly inflated row and a recycled one take
        // the same path.
        holder = (ViewHolder) convertView.getTag();
        final GameActivity.GameMenuButton button = getItem(position);

        TypedArray typedArray = getContext().getResources().obtainTypedArray(R.array.game_garrimex_menu_icons);
        // getResourceId returns -1 when the array holds no resource at this index, for example
        // position 5 in a five-entry array.
        holder.mIcon.setImageResource(typedArray.getResourceId(position, -1));

        // Even positions (0, 2, 4 …) get the semitransparent color and odd ones get transparent.
        // Both branches set a background because a recycled row may carry the other one.
        if (position % 2 == 0) {
            holder.mBackground.setBackgroundResource(R.color.menu_semitransparent);
        } else {
            holder.mBackground.setBackgroundResource(android.R.color.transparent);
        }
        // The TypedArray is released once the icon id has been read and must not be touched after
        // recycle.
        typedArray.recycle();

        holder.mLabel.setText(button.getLabel());
        // Text color is always the SAZKAMOBIL one, whichever button this row shows.
        holder.mLabel.setTextColor(getContext().getResources().getColor(Utils.getTextColorRes(GarrimexApp.Game.SAZKAMOBIL)));
        return convertView;
    }
}
