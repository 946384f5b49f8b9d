/*
 * List adapter for dialogs that shows each string item of the base list adapter in one text row
 * inflated from R.layout.item_dialog_list.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.base.BaseListAdapter;

public class DialogListAdapter extends BaseListAdapter<String> {

    static class ViewHolder {

        @InjectView(R.id.dialog_list_text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    public DialogListAdapter(Context c) {
        super(c);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        // New rows get a ViewHolder stored in the tag; recycled rows reuse it, so the text view
        // lookup happens once per row view.
        if (v == null) {
            v = getInflater().inflate(R.layout.item_dialog_list, null);
            ViewHolder h = new ViewHolder(v);
            v.setTag(h);
        }

        ViewHolder h = (ViewHolder) v.getTag();
        // The text is set on every call, because a recycled row still shows the string of its
        // former position.
        h.mText.setText(getItem(position));

        return v;
    }

}
