/*
 * Fills a header row of three text views and an icon from a DetailHeaderItem. setModel stores the
 * item in the superclass's item field, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * When either bit is set, executeBindings reads the item's nameOrId and its SyndicateSize's label
 * and lottery tag. It then writes the tag to firstText as a lottery name, the label to secondText,
 * and nameOrId to thirdText as link text.
 */
package app.ui.binding4;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextViewBindingsKt;
import app.binding3.TextViewBindings;
import app.items.DetailHeaderItem;
import app.resources3.BindingVariables;
import app.resources3.ViewIds;
public class SyndicateSizeBinding extends ThreeTextBinding  {


    private static final ViewDataBinding.IncludedLayouts includes = null;


    private static final SparseIntArray viewsWithIds = new SparseIntArray();


    static {
        // Only the icon is looked up by id, at slot 4. Slot 0 is the root layout and slots 1 to 3
        // are the three text views.
        viewsWithIds.put(ViewIds.lotteryIcon, 4);
    }

    /**
     * Bit 0x1 marks a model change and bit 0x2 a full invalidation. Starting at -1 reports pending
     * work until the first pass.
     */
    private long dirtyFlags = -1;


    private final ConstraintLayout layout;


    public SyndicateSizeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int i, Object localFieldObj, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object  variable) {
        // Casts to DetailHeaderItem, so another type under the model id throws ClassCastException;
        // any other id returns false.
        if (BindingVariables.model == variableId) {
            setModel((DetailHeaderItem) variable);
        } else {
            return false;
        }
        return true;
    }


    /**
     * notifyPropertyChanged informs observers of this binding that the model variable changed.
     * requestRebind schedules executeBindings for later rather than running it now.
     */
    public void setModel(@Nullable DetailHeaderItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.model);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setModel racing with this pass keeps its bit for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DetailHeaderItem item = this.item;

        java.lang.String stringValue = null;
        cz.garrimex.loterie.lottery.LotteryTag lotteryTagValue = null;
        java.lang.String stringValue1 = null;



        if ((dirtyFlags & 0x3L) != 0) {
                    // With no item, all three values stay null. With an item but no syndicate
                    // size, nameOrId is still read while the label and tag stay null.
                    if (item != null) {
                        // read item.nameOrId
                        stringValue = item.getNameOrId();
                        // read item.syndicateSize
                        cz.garrimex.loterie.ticket.syndicate.SyndicateSize syndicateSizeItem = item.getSyndicateSize();

                    if (syndicateSizeItem != null) {
                        // read syndicateSize.label
                        stringValue1 = syndicateSizeItem.getLabel();
                        // read syndicateSize.lotteryTag
                        lotteryTagValue = syndicateSizeItem.getLotteryTag();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The three setters run whenever the mask matches, even with null values; a null item
            // therefore passes null to each of them.
            TextViewBindingsKt.setLotteryNameText(this.firstText, lotteryTagValue);
            TextViewBindingAdapter.setText(this.secondText, stringValue1);
            TextViewBindings.setLinkText(this.thirdText, stringValue, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    /**
     * Superclass arguments are the icon in slot 4, then text view slots 2, 1 and 3 in the
     * superclass's parameter order. Tags are cleared on the layout and the three text views but
     * not on the icon, which is looked up by id.
     */
    private SyndicateSizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


}
