package cz.garrimex.loterie.base;

import android.view.View;

import butterknife.ButterKnife;

/**
 * View holder of the list adapters: injects the annotated views of a row.
 */
public class BaseViewHolder {

    public BaseViewHolder(View v) {
        ButterKnife.inject(this, v);
    }
}
