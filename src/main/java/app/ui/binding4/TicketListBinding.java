/*
 * Abstract binding base with a RecyclerView and a title TextView, fixed at construction with the
 * recycler first, plus protected SectionTitleMapper and CylalixListWithTitle fields. Subclasses
 * must supply setListModel.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.syndicate5.CylalixListWithTitle;
import app.ui.title.SectionTitleMapper;

public abstract class TicketListBinding extends ViewDataBinding
{
    /**
     * Read by subclasses during binding; TicketListSectionBinding takes the title resource from
     * it.
     */
    protected SectionTitleMapper listModel;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    protected CylalixListWithTitle viewModel;
    
    protected TicketListBinding(final Object o, final View view, final int n, final RecyclerView recyclerView, final TextView titleView) {
        super(o, view, n);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    
    public abstract void setListModel(final SectionTitleMapper listModel);
}
