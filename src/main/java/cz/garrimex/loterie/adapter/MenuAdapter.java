/*
 * Shows the main menu as a list of logo images, one drawable resource id per item, each on a
 * background colored for its game. A row's game is Utils.adjustPosition(position) used as an index
 * into GarrimexApp.Game.values(). That game drives both the image's content description and the
 * background color. The constructor caches the first id of main_menu_logos so getView can scale
 * that one logo differently from the rest.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseListAdapter;
import cz.garrimex.loterie.util.Utils;

/**
 * Rows are drawable resource ids. Utils.adjustPosition maps each position to a GarrimexApp.Game, so
 * the item order must line up with the Game order after that mapping.
 */
public class MenuAdapter extends BaseListAdapter<Integer> {

    static class ViewHolder {
        @InjectView(R.id.menu_logo)
        ImageView menuLogo;
        @InjectView(R.id.menu_background)
        LinearLayout menuBackground;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    private Context mContext;
    /**
     * First resource id in main_menu_logos, or -1 if the array has no resource at index 0. It is
     * compared with each row's item id to choose the scale type.
     */
    private int mFirstLogoId;

    public MenuAdapter(Context context) {
        super(context);
        mContext = context;
        TypedArray logos = context.getResources().obtainTypedArray(R.array.main_menu_logos);
        mFirstLogoId = logos.getResourceId(0, -1);
        logos.recycle();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_main_menu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder = (ViewHolder) convertView.getTag();
        int logoId = getItem(position);

        holder.menuLogo.setImageResource(getItem(position));
        // The content description is the game's name string. The adjusted position must be a valid
        // index into Game.values(), or the array access throws.
        holder.menuLogo.setContentDescription(getString(Utils.getGameNameRes(GarrimexApp.Game.values()[Utils.adjustPosition(position)])));

        // Only the item whose id equals the cached first logo id is center-cropped, and every
        // other logo is fitted inside the view. Both branches set the type because the ImageView
        // may come from another row.
        if (logoId == mFirstLogoId) {
            holder.menuLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            holder.menuLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // The same Game lookup as the content description picks the background color, so each logo
        // and its color stay matched.
        holder.menuBackground.setBackgroundColor(getContext().getResources().getColor(Utils.getGameColorRes(GarrimexApp.Game.values()[Utils.adjustPosition(position)])));
        return convertView;
    }
}
