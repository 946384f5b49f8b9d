/*
 * Draws one syndicate card from three inputs: a SyndicateItem, a SyndicateTicketText card model
 * and a title. Each setter stores its value, sets its own dirty bit (item 0x1, card model 0x2,
 * title 0x4) and requests a rebind. executeBindings then reads only the getters whose inputs
 * changed and writes the views in three groups: progress bar and price text on item changes, the
 * text views and progress colour on card-model changes, and the header image load, which depends
 * on all three inputs. Dirty flags are swapped out under the instance lock, so each change is
 * drawn in exactly one pass.
 */
package app.ui.binding4;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding3.TextViewBindings;
import view.extensions.ImageViewExtensionsKt;
import view.extensions.ProgressBarExtensionsKt;
import app.format.SyndicateTicketText;
import app.money.SyndicateItem;
import cylalix.BR;

public class SyndicateCardBinding2 extends SyndicateCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view carries a binding tag, so no id table is needed.
        sViewsWithIds = null;
    }
    /**
     * Views bound only here and not exposed by the base class: the root layout, the header image
     * and two texts at slots 3 and 8.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView8;

    public SyndicateCardBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 and bound views at 1–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SyndicateCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order is progressBar, amountText, nameText, priceText, statusText,
        // which come from slots 6, 7, 5, 4 and 2.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Each tag is cleared once its view has been mapped.
        this.progressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is invalidate-all; it falls in the 0x9, 0xa and 0xf masks, so the first pass
                // writes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts BR.item, BR.model and BR.title; other ids return false.
        if (BR.item == variableId) {
            setSyndicateItem((SyndicateItem) variable);
        }
        else if (BR.model == variableId) {
            setCardModel((SyndicateTicketText) variable);
        }
        else if (BR.title == variableId) {
            setSyndicateTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardModel(@Nullable SyndicateTicketText CardModel) {
        this.mCardModel = CardModel;
        synchronized(this) {
            // Bit 0x2 marks the card model here, which is the reverse of the container binding,
            // where the card model is 0x1.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setSyndicateItem(@Nullable SyndicateItem SyndicateItem) {
        this.mSyndicateItem = SyndicateItem;
        synchronized(this) {
            // Bit 0x1 is the item flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setSyndicateTitle(@Nullable java.lang.String SyndicateTitle) {
        this.mSyndicateTitle = SyndicateTitle;
        synchronized(this) {
            // The title feeds only the image load, which is the one binding under the 0xf mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so that a setter running during the pass cannot change
        // values partway through.
        SyndicateItem syndicateItem = mSyndicateItem;
        SyndicateTicketText cardModel = mCardModel;
        java.lang.String syndicateTitle = mSyndicateTitle;
        java.lang.String syndicateItemPrice = null;
        int syndicateItemProgress = 0;
        java.lang.String syndicateItemImageUrl = null;
        int cardModelMainCount = 0;
        java.lang.String cardModelSizeLabel = null;
        java.lang.String cardModelQuantityText = null;
        java.lang.String cardModelFormattedDate = null;
        java.lang.String cardModelColumnsText = null;
        int cardModelSecondaryCount = 0;
        java.lang.String cardModelLotteryName = null;

        // 0xf covers every bit, so any change enters this block; e.g. flags 0x4 from
        // setSyndicateTitle pass here but fail both 0x9 and 0xa.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 = item (0x1) | invalidate-all (0x8).
            if ((dirtyFlags & 0x9L) != 0) {
                    if (syndicateItem != null) {
                        // read syndicateItem.progress
                        syndicateItemProgress = syndicateItem.getProgress();
                        // read syndicateItem.nameHtml
                        syndicateItemPrice = syndicateItem.getNameHtml();
                    }
            }
                // Read outside the 0x9 test because the image load runs on any change, including a
                // title-only change, and it needs the current URL.
                if (syndicateItem != null) {
                    // read syndicateItem.backgroundUrl
                    syndicateItemImageUrl = syndicateItem.getBackgroundUrl();
                }
                // mainCount is likewise needed by the image load on any change, so it is read
                // outside the 0xa block.
                if (cardModel != null) {
                    // read cardModel.mainCount
                    cardModelMainCount = cardModel.getMainCount();
                }
            // 0xa = card model (0x2) | invalidate-all (0x8); a null card model leaves all six
            // values null or 0.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (cardModel != null) {
                        // read cardModel.columnsText
                        cardModelColumnsText = cardModel.getColumnsText();
                        // read cardModel.formattedDate
                        cardModelFormattedDate = cardModel.getFormattedDate();
                        // read cardModel.sizeLabel
                        cardModelSizeLabel = cardModel.getSizeLabel();
                        // read cardModel.quantityText
                        cardModelQuantityText = cardModel.getQuantityText();
                        // read cardModel.secondaryCount
                        cardModelSecondaryCount = cardModel.getSecondaryCount();
                        // read cardModel.lotteryName
                        cardModelLotteryName = cardModel.getLotteryName();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null item writes progress 0 and null price text, which clears the previous card's
            // values when a view is reused.
            this.progressBar.setProgress(syndicateItemProgress);
            TextViewBindings.setLinkText(this.priceText, syndicateItemPrice, false);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The progress bar colour comes from the card model's secondaryCount, so it is redrawn
            // only with the 0xa group, not with progress.
            ProgressBarExtensionsKt.setProgressColor(this.progressBar, cardModelSecondaryCount);
            TextViewBindingAdapter.setText(this.mboundView3, cardModelLotteryName);
            TextViewBindingAdapter.setText(this.mboundView8, cardModelQuantityText);
            TextViewBindingAdapter.setText(this.amountText, cardModelSizeLabel);
            // nameText receives the formatted date through setLinkText; the other card texts use
            // the plain TextView adapter.
            TextViewBindings.setLinkText(this.nameText, cardModelFormattedDate, false);
            TextViewBindingAdapter.setText(this.statusText, cardModelColumnsText);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Called with the URL, the main count, true and the title; e.g. a title change alone
            // (flags 0x4) reruns only this call and reads the URL and count again.
            ImageViewExtensionsKt.loadImage(this.mboundView1, syndicateItemImageUrl, cardModelMainCount, true, syndicateTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): syndicateItem
        flag 1 (0x2L): cardModel
        flag 2 (0x4L): title
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
