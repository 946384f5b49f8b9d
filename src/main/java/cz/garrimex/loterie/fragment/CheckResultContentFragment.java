/*
 * Base for content fragments nested inside a CheckResultContainerFragment. Each reads its ticket
 * and game from that parent instead of its own arguments. Once the activity exists, it styles the
 * optional branches button for the parent's game, and it opens the branches screen when that
 * button is clicked.
 */
package cz.garrimex.loterie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.activity.BranchesActivity;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.model.Ticket_;
import cz.garrimex.loterie.util.Utils;

/**
 * Abstract fragment for tab controlled components. For example
 * for check ticket result fragment for every game.
 *
 * @param <T> class of ticket object
 */
public abstract class CheckResultContentFragment<T extends Ticket_> extends BaseFragment {

    public static final String TAG = CheckResultContentFragment.class.getSimpleName();

    @InjectView(R.id.button_branches) @Optional Button mButtonBranches;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requires the parent fragment to exist and to be a CheckResultContainerFragment, since
        // getParent casts without checking.
        styleBranchesButton(getParent().getGame());
    }

    protected CheckResultContainerFragment getParent() {
        return (CheckResultContainerFragment) getParentFragment();
    }

    /**
     * Return ticket of the parent container fragment.
     *
     * @return Return generic ticket object.
     */
    public T getTicket() {
        // This is an unchecked cast. The parent builds the ticket lazily from its arguments and
        // caches it, so every child shares one instance, and T must match the parent's ticket
        // class.
        return (T) getParent().getTicket();
    }

    // OnCLICKS
    @OnClick(R.id.button_branches) @Optional
    public void onBranchesClick() {
        Intent i = new Intent(getActivity(), BranchesActivity.class);
        startActivity(i);
    }

    private void styleBranchesButton(GarrimexApp.Game game) {
        if (mButtonBranches != null) {
            mButtonBranches.setBackgroundResource(Utils.getButtonBackground(game));
            mButtonBranches.setTextColor(getBaseActivity().getResources().getColor(Utils.getTextColorRes(game)));
        }
    }
}
