/*
 * Binds a BetFormViewModel and an ErrorPresentation to the bet form views with a dirty bit mask.
 * Setters and LiveData change callbacks set bits while holding the object lock. Later,
 * executeBindings swaps the mask to zero, reads each LiveData whose own bit or the view model bit
 * is set, registers it again in a fixed local slot, and pushes the values into pickers, texts and
 * visibility. Two included layouts, a loading overlay and an error layout, get the same view model
 * and run after this binding's own views. Clicks come back through onItemClick and become view
 * model calls.
 */
package app.binding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.astro2.BetFormViewModel;
import app.vallenex.DrawDateBetViewModel;
import app.vallenex.MultiplierBetCalculator;
import vallenex.WinningsCalculator;
import app.binding3.ViewBindingAdapter;
import app.click.PositionClickListener;
import app.includes.ListItemLayoutBinding;
import app.includes.ProgressOverlayBinding;
import app.navigation3.LayoutOffsets;
import app.res2.LayoutIds;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;
import app.zodiac.NumberPickerData;
import app.zodiac.ZodiacWidgetType;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import ui.format.BetTextKt;
import ui.format.NumberPickerValueListener;
import ui.format.NumberPickerViewKt;

import java.math.BigDecimal;

public class MelveDorBindingImpl extends MelveDorBinding implements PositionClickListener.ItemClickCallback {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   /**
    * The picker value listeners are created on first use and then reused. Each view-model pass
    * only changes the model they forward to.
    */
   private ReturnPickerListener returnListener;
   private ZodiacPickerListener zodiacListener;
   private NumberPickerListener numberListener;
   /**
    * Bit layout: 0x1 to 0x80 are LiveData slots 0 to 7, 0x100 is the view model, 0x200 is the data
    * and 0x400 is a full invalidation. Zero means nothing is pending.
    */
   private long dirtyFlags;
   /**
    * The base class does not expose these views. They are tagged, shown or hidden here, or handed
    * to the included bindings.
    */
   private final NestedScrollView cashAmountView;
   private final ConstraintLayout rootLayout;
   private final ProgressOverlayBinding progressOverlay;
   private final ListItemLayoutBinding listItemLayout;
   /**
    * Each click listener carries a fixed position, and onItemClick switches on that position.
    */
   private final View.OnClickListener loginClickListener;
   private final View.OnClickListener stakeClickListener;
   private final TextView titleText;
   private final TextView subtitleText;
   private final TextView labelText;
   private final TextView hintText;
   private final TextView noteText;
   private final View.OnClickListener durationClickListener;
   private final View.OnClickListener submitClickListener;

   public MelveDorBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the inflated tree and fills a 25-slot array: slot 0 is the root scroll
      // view, slot 1 the constraint layout, slots 2 to 22 the tagged views, and slots 23 and 24
      // the included bindings placed by sIncludes.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
   }

   private MelveDorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 8 is the number of LiveData slots registered in executeBindings. Every cast must match the
      // slot order that mapBindings produced, or inflation fails with a ClassCastException.
      super(bindingComponent, root, 8, (AppCompatButton)bindings[21], (Guideline)bindings[4], (ImageButton)bindings[6], (ImageView)bindings[7], (ImageView)bindings[8], (ImageView)bindings[9], (ImageView)bindings[2], (ImageView)bindings[3], (NumberPickerView)bindings[10], (NumberPickerView)bindings[11], (NumberPickerView)bindings[12], (ProgressBar)bindings[22], (TextView)bindings[5], (TextView)bindings[17], (TextView)bindings[20], (TextView)bindings[19]);
      // -1 marks everything dirty until invalidateAll at the end of the constructor narrows it to
      // the full-invalidation bit.
      this.dirtyFlags = -1L;
      // Clearing the tags removes the binding markers that the layout put on the views, so later
      // code that reads view tags does not see them.
      this.betButton.setTag((Object)null);
      this.guideline.setTag((Object)null);
      this.closeButton.setTag((Object)null);
      this.drawsImage.setTag((Object)null);
      this.monthImage.setTag((Object)null);
      this.yearImage.setTag((Object)null);
      this.headerBackgroundImage.setTag((Object)null);
      this.headerImage.setTag((Object)null);
      this.cashAmountView = (NestedScrollView)bindings[0];
      this.cashAmountView.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[1];
      this.rootLayout.setTag((Object)null);
      this.progressOverlay = (ProgressOverlayBinding)bindings[23];
      // A contained binding sends its rebind requests to this parent, so the overlay and the error
      // layout are refreshed in the same pass as this binding.
      this.setContainedBinding(this.progressOverlay);
      this.listItemLayout = (ListItemLayoutBinding)bindings[24];
      this.setContainedBinding(this.listItemLayout);
      this.titleText = (TextView)bindings[13];
      this.titleText.setTag((Object)null);
      this.subtitleText = (TextView)bindings[14];
      this.subtitleText.setTag((Object)null);
      this.labelText = (TextView)bindings[15];
      this.labelText.setTag((Object)null);
      this.hintText = (TextView)bindings[16];
      this.hintText.setTag((Object)null);
      this.noteText = (TextView)bindings[18];
      this.noteText.setTag((Object)null);
      this.pickerDraws.setTag((Object)null);
      this.pickerMonth.setTag((Object)null);
      this.pickerYear.setTag((Object)null);
      this.loadingBar.setTag((Object)null);
      this.errorText.setTag((Object)null);
      this.durationView.setTag((Object)null);
      this.durationAmountView.setTag((Object)null);
      this.stakeAmountView.setTag((Object)null);
      // Links this binding to the root view, so it can be looked up from the view later.
      this.setRootTag(root);
      // The numbers 1 to 4 are the positions that onItemClick receives. Which view gets which
      // listener is decided in the invalidation block of executeBindings.
      this.loginClickListener = new PositionClickListener(this, 4);
      this.stakeClickListener = new PositionClickListener(this, 3);
      this.durationClickListener = new PositionClickListener(this, 2);
      this.submitClickListener = new PositionClickListener(this, 1);
      // Starts with a full bind, so the first executeBindings sets every view and wires every
      // listener.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      // The own flags are checked while holding the lock. If they are clean, the included layouts
      // decide, so a pending child still makes this binding report pending work.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.progressOverlay.hasPendingBindings() || this.listItemLayout.hasPendingBindings();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Only 0x400 is set, but every mask tested in executeBindings includes 0x400, so this one
         // bit refreshes all views. Both children are invalidated too before a single rebind is
         // requested.
         this.dirtyFlags = 1024L;
      }

      this.progressOverlay.invalidateAll();
      this.listItemLayout.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot passed to updateLiveDataRegistration: 0 stake selector, 1
      // duration selector, 2 loading, 3 ready, 4 month picker, 5 year picker, 6 day picker, 7
      // duration flow. Slot n sets bit 1 shifted left by n. Unknown slots report no change.
      switch(localFieldId) {
      case 0:
         return this.onChangeTicketState((MultiplierBetCalculator)object, fieldId);
      case 1:
         return this.onChangeBetState((WinningsCalculator)object, fieldId);
      case 2:
         return this.onChangeMaxAmount((LiveData)object, fieldId);
      case 3:
         return this.onChangeMinAmount((LiveData)object, fieldId);
      case 4:
         return this.onChangeTotalAmount((DrawDateBetViewModel)object, fieldId);
      case 5:
         return this.onChangeDrawCount((DrawDateBetViewModel)object, fieldId);
      case 6:
         return this.onChangeCashAmount((DrawDateBetViewModel)object, fieldId);
      case 7:
         return this.onChangeSelectedDrawId((LiveData)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * Bit 0x1 (slot 0) makes the next pass read the stake again and set the stake amount text, and
    * nothing else.
    */
   private boolean onChangeTicketState(MultiplierBetCalculator ViewModel, int fieldId) {
      // Only a change reported with the id LayoutOffsets.all marks the slot dirty. Any other field
      // id returns false, and no rebind follows.
      if (fieldId == LayoutOffsets.all) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 0x2 (slot 1) refreshes only the duration amount text.
    */
   private boolean onChangeBetState(WinningsCalculator ViewModel, int fieldId) {
      if (fieldId == LayoutOffsets.all) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 0x4 (slot 2) reruns only the loading lookup and the loading bar visibility.
    */
   private boolean onChangeMaxAmount(LiveData Index, int fieldId) {
      if (fieldId == LayoutOffsets.all) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 0x8 (slot 3) recomputes ready and with it the visibility of every form view.
    */
   private boolean onChangeMinAmount(LiveData Index, int fieldId) {
      if (fieldId == LayoutOffsets.all) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 0x10 (slot 4) binds the month picker again with its data and listener.
    */
   private boolean onChangeTotalAmount(DrawDateBetViewModel ViewModel, int fieldId) {
      if (fieldId == LayoutOffsets.all) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 0x20 (slot 5) binds the year picker again.
    */
   private boolean onChangeDrawCount(DrawDateBetViewModel ViewModel, int fieldId) {
      if (fieldId == LayoutOffsets.all) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 0x40 (slot 6) binds pickerDraws again from the day picker data.
    */
   private boolean onChangeCashAmount(DrawDateBetViewModel ViewModel, int fieldId) {
      if (fieldId == LayoutOffsets.all) {
         synchronized(this) {
            this.dirtyFlags |= 64L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 0x80 (slot 7) rewrites the durationView text.
    */
   private boolean onChangeSelectedDrawId(LiveData Index, int fieldId) {
      if (fieldId == LayoutOffsets.all) {
         synchronized(this) {
            this.dirtyFlags |= 128L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      // Passing the owner to both included bindings lets their LiveData observers follow the same
      // lifecycle as this one.
      super.setLifecycleOwner(lifecycleOwner);
      this.progressOverlay.setLifecycleOwner(lifecycleOwner);
      this.listItemLayout.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Variable ids that do not belong to this layout leave all state unchanged and return false.
      if (LayoutOffsets.viewModel == variableId) {
         this.setViewModel((BetFormViewModel)variable);
      } else {
         if (LayoutOffsets.data != variableId) {
            variableSet = false;
            return variableSet;
         }

         this.setData((ErrorPresentation)variable);
      }

      return variableSet;
   }

   public void setViewModel(BetFormViewModel Model) {
      this.viewModel = Model;
      synchronized(this) {
         // Bit 0x100 is part of every view-model mask. A new model therefore makes the next pass
         // read all eight LiveData sources and register them against the new instances.
         this.dirtyFlags |= 256L;
      }

      this.notifyPropertyChanged(LayoutOffsets.viewModel);
      // requestRebind schedules executeBindings instead of running it, so several setter calls in
      // a row lead to one pass.
      super.requestRebind();
   }

   @Override
   public void setData(ErrorPresentation data) {
      this.data = data;
      synchronized(this) {
         // Bit 0x200 only affects the error layout's content model, through the 0x600 mask in
         // executeBindings.
         this.dirtyFlags |= 512L;
      }

      this.notifyPropertyChanged(LayoutOffsets.data);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // The mask is copied and cleared while holding the lock. Changes that arrive during binding
      // then set new bits and cause another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Both variables are read once into locals, so a setter running at the same time cannot mix
      // two models within one pass.
      BetFormViewModel viewModel = this.viewModel;
      ErrorPresentation data = this.data;
      ZodiacPickerListener dayListener;
      NumberPickerData dayData;
      NumberPickerListener yearListener;
      NumberPickerData yearData;
      boolean loading;
      ReturnPickerListener monthListener;
      NumberPickerData monthData;
      String durationText;
      BigDecimal stake;
      BigDecimal duration;
      boolean ready;
      // 0x5ff is the view-model bit, the invalidation bit and all eight slot bits. When none of
      // them is set, only data or nothing changed, and every derived local takes its default in
      // the else branch.
      if ((dirtyFlags & 0x5ffL) != 0L) {
         // 0x540 is invalidation, view model or slot 6. Example: a day picker update sets 0x40, so
         // this block runs, while 0x501 and the other slot masks fail and their locals stay null.
         // The steps that apply values below use the same masks, so those nulls never reach a
         // view.
         if ((dirtyFlags & 0x540L) != 0L) {
            LiveData dayPicker;
            if (viewModel != null) {
               if (this.zodiacListener == null) {
                  this.zodiacListener = new ZodiacPickerListener();
               }

               // bind returns the cached listener pointed at this non-null model. On the
               // null-model path the listener stays null.
               dayListener = this.zodiacListener.bind(viewModel);
               dayPicker = viewModel.getDayPicker();
            } else {
               dayListener = null;
               dayPicker = null;
            }

            // Registering a null source still releases the observer that this slot held for an
            // earlier model.
            this.updateLiveDataRegistration(6, dayPicker);
            dayData = dayPicker != null ? (NumberPickerData)dayPicker.getValue() : null;
         } else {
            dayData = null;
            dayListener = null;
         }

         if ((dirtyFlags & 0x501L) != 0L) {
            LiveData stakeSelector;
            if (viewModel != null) {
               stakeSelector = viewModel.getStakeSelector();
            } else {
               stakeSelector = null;
            }

            this.updateLiveDataRegistration(0, stakeSelector);
            if (stakeSelector != null) {
               stake = (BigDecimal)stakeSelector.getValue();
            } else {
               stake = null;
            }
         } else {
            stake = null;
         }

         if ((dirtyFlags & 0x502L) != 0L) {
            LiveData durationSelector;
            if (viewModel != null) {
               durationSelector = viewModel.getDurationSelector();
            } else {
               durationSelector = null;
            }

            this.updateLiveDataRegistration(1, durationSelector);
            if (durationSelector != null) {
               duration = (BigDecimal)durationSelector.getValue();
            } else {
               duration = null;
            }
         } else {
            duration = null;
         }

         if ((dirtyFlags & 0x520L) != 0L) {
            LiveData yearPicker;
            if (viewModel != null) {
               if (this.numberListener == null) {
                  this.numberListener = new NumberPickerListener();
               }

               yearListener = this.numberListener.bind(viewModel);
               yearPicker = viewModel.getYearPicker();
            } else {
               yearListener = null;
               yearPicker = null;
            }

            this.updateLiveDataRegistration(5, yearPicker);
            if (yearPicker != null) {
               yearData = (NumberPickerData)yearPicker.getValue();
            } else {
               yearData = null;
            }
         } else {
            yearListener = null;
            yearData = null;
         }

         // 0x50c groups the two screen-state slots, so getUiStateHolder is called once for either
         // of them. Each inner mask then picks its own LiveData.
         if ((dirtyFlags & 0x50cL) != 0L) {
            ScreenStateViewModel screenState;
            if (viewModel != null) {
               screenState = viewModel.getUiStateHolder();
            } else {
               screenState = null;
            }

            if ((dirtyFlags & 0x504L) != 0L) {
               LiveData loadingLiveData;
               if (screenState != null) {
                  loadingLiveData = screenState.getLoading();
               } else {
                  loadingLiveData = null;
               }

               this.updateLiveDataRegistration(2, loadingLiveData);
               // safeUnbox turns a null Boolean into false, so the loading flag stays false until
               // the LiveData holds true.
               loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean)loadingLiveData.getValue() : null);
            } else {
               loading = false;
            }

            if ((dirtyFlags & 0x508L) != 0L) {
               LiveData readyState;
               if (screenState != null) {
                  readyState = screenState.getReady();
               } else {
                  readyState = null;
               }

               this.updateLiveDataRegistration(3, readyState);
               // A missing ready value is also false, which is then applied to every form view.
               ready = ViewDataBinding.safeUnbox(readyState != null ? (Boolean)readyState.getValue() : null);
            } else {
               ready = false;
            }
         } else {
            loading = false;
            ready = false;
         }

         if ((dirtyFlags & 0x510L) != 0L) {
            LiveData monthPicker;
            if (viewModel != null) {
               monthPicker = viewModel.getMonthPicker();
               if (this.returnListener == null) {
                  this.returnListener = new ReturnPickerListener();
               }

               monthListener = this.returnListener.bind(viewModel);
            } else {
               monthPicker = null;
               monthListener = null;
            }

            this.updateLiveDataRegistration(4, monthPicker);
            monthData = monthPicker != null ? (NumberPickerData)monthPicker.getValue() : null;
         } else {
            monthData = null;
            monthListener = null;
         }

         // Slot 7 holds an Integer that is shown with toString, so 12 becomes "12". A missing
         // value passes null to the text setter.
         if ((dirtyFlags & 0x580L) != 0L) {
            LiveData durationFlow;
            if (viewModel != null) {
               durationFlow = viewModel.getDurationFlow();
            } else {
               durationFlow = null;
            }

            this.updateLiveDataRegistration(7, durationFlow);
            Integer durationValue;
            if (durationFlow != null) {
               durationValue = (Integer)durationFlow.getValue();
            } else {
               durationValue = null;
            }

            if (durationValue != null) {
               durationText = durationValue.toString();
            } else {
               durationText = null;
            }
         } else {
            durationText = null;
         }
      } else {
         ready = false;
         dayData = null;
         dayListener = null;
         duration = null;
         yearListener = null;
         yearData = null;
         monthData = null;
         loading = false;
         monthListener = null;
         durationText = null;
         stake = null;
      }

      // dataFlags keeps the data bit and the invalidation bit. The error presentation is pushed
      // whenever either one is set.
      long dataFlags = dirtyFlags & 0x600L;
      // One-time wiring on full invalidation: click listeners and the zodiac picker font.
      // betButton gets position 4 (login check) and closeButton position 1 (submit). durationView
      // and stakeAmountView get positions 2 and 3, and both emit stake and duration.
      if ((dirtyFlags & 0x400L) != 0L) {
         this.betButton.setOnClickListener(this.loginClickListener);
         this.closeButton.setOnClickListener(this.submitClickListener);
         NumberPickerView picker = this.pickerDraws;
         ZodiacWidgetType zodiacWidgetTypeZodiac = ZodiacWidgetType.ZODIAC;
         NumberPickerViewKt.setPickerFont(picker, zodiacWidgetTypeZodiac);
         NumberPickerViewKt.setPickerFont(this.pickerMonth, zodiacWidgetTypeZodiac);
         NumberPickerViewKt.setPickerFont(this.pickerYear, zodiacWidgetTypeZodiac);
         this.durationView.setOnClickListener(this.durationClickListener);
         this.stakeAmountView.setOnClickListener(this.stakeClickListener);
      }

      // Every form view, including the guideline and the error text, takes its visibility from the
      // same ready flag.
      if ((dirtyFlags & 0x508L) != 0L) {
         ViewBindingAdapter.setVisible(this.betButton, ready);
         ViewBindingAdapter.setVisible(this.guideline, ready);
         ViewBindingAdapter.setVisible(this.closeButton, ready);
         ViewBindingAdapter.setVisible(this.drawsImage, ready);
         ViewBindingAdapter.setVisible(this.monthImage, ready);
         ViewBindingAdapter.setVisible(this.yearImage, ready);
         ViewBindingAdapter.setVisible(this.headerBackgroundImage, ready);
         ViewBindingAdapter.setVisible(this.headerImage, ready);
         ViewBindingAdapter.setVisible(this.titleText, ready);
         ViewBindingAdapter.setVisible(this.subtitleText, ready);
         ViewBindingAdapter.setVisible(this.labelText, ready);
         ViewBindingAdapter.setVisible(this.hintText, ready);
         ViewBindingAdapter.setVisible(this.noteText, ready);
         ViewBindingAdapter.setVisible(this.pickerDraws, ready);
         ViewBindingAdapter.setVisible(this.pickerMonth, ready);
         ViewBindingAdapter.setVisible(this.pickerYear, ready);
         ViewBindingAdapter.setVisible(this.errorText, ready);
         ViewBindingAdapter.setVisible(this.durationView, ready);
         ViewBindingAdapter.setVisible(this.durationAmountView, ready);
         ViewBindingAdapter.setVisible(this.stakeAmountView, ready);
      }

      // The included bindings get the model here, before they run at the end of this method, so
      // they use the current model in the same pass.
      if ((dirtyFlags & 0x500L) != 0L) {
         this.progressOverlay.setModel(viewModel);
         this.listItemLayout.setViewModel(viewModel);
      }

      if (dataFlags != 0L) {
         this.listItemLayout.setContentModel(data);
      }

      if ((dirtyFlags & 0x540L) != 0L) {
         // With no view model, both the data and the listener are null when bindValueListener
         // receives them.
         NumberPickerViewKt.bindValueListener(this.pickerDraws, dayData, dayListener);
      }

      if ((dirtyFlags & 0x510L) != 0L) {
         NumberPickerViewKt.bindValueListener(this.pickerMonth, monthData, monthListener);
      }

      if ((dirtyFlags & 0x520L) != 0L) {
         NumberPickerViewKt.bindValueListener(this.pickerYear, yearData, yearListener);
      }

      if ((dirtyFlags & 0x504L) != 0L) {
         ViewBindingAdapter.setVisible(this.loadingBar, loading);
      }

      if ((dirtyFlags & 0x580L) != 0L) {
         TextViewBindingAdapter.setText(this.durationView, durationText);
      }

      if ((dirtyFlags & 0x502L) != 0L) {
         // The duration and stake BigDecimal values go to formatting helpers. They receive null
         // when the model or the LiveData value is absent.
         BetTextKt.setAmountWithLabel(this.durationAmountView, duration);
      }

      if ((dirtyFlags & 0x501L) != 0L) {
         BetTextKt.setLowercaseAmount(this.stakeAmountView, stake);
      }

      // The included bindings run last, after they have received the model and the data above.
      ViewDataBinding.executeBindingsOn(this.progressOverlay);
      ViewDataBinding.executeBindingsOn(this.listItemLayout);
   }

   /**
    * position is the id given to PositionClickListener in the constructor: 1 submits, 2 and 3 emit stake
    * and duration, 4 checks login. With no view model, every click does nothing.
    */
   @Override
   public final void onItemClick(int position, View v) {
      BetFormViewModel viewModel;
      switch(position) {
      case 1:
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.requestSubmit();
         }
         break;
      case 2:
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.emitStakeAndDuration();
         }
         break;
      case 3:
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.emitStakeAndDuration();
         }
         break;
      // Position 4 belongs to betButton, so tapping it calls the login check, not submit.
      case 4:
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.checkUserLoggedIn();
         }
      }

   }

   static {
      // The 25 slots match mapBindings in the constructor. Both merge layouts are included under
      // slot 1, the constraint layout, and go into slots 23 and 24, which the constructor casts to
      // the overlay and the error layout. sViewsWithIds is null, so no view is found by id alone.
      sIncludes = new ViewDataBinding.IncludedLayouts(25);
      String[] layouts = new String[]{"merge_transparent_loading_overlay", "merge_error_layout_inverse"};
      sIncludes.setIncludes(1, layouts, new int[]{23, 24}, new int[]{LayoutIds.merge_transparent_loading_overlay, LayoutIds.merge_error_layout_inverse});
      sViewsWithIds = null;
   }

   /**
    * Forwards year picker changes to the bound model. One instance is cached in numberListener and
    * bound again on each pass that touches slot 5.
    */
   public static class NumberPickerListener implements NumberPickerValueListener {
      private BetFormViewModel model;

      @Override
      public void onValueChange(int value) {
         this.model.setYear(value);
      }

      /**
       * For a null model, the field records null and bind returns null, so bindValueListener gets
       * no listener.
       */
      public NumberPickerListener bind(BetFormViewModel Model) {
         this.model = Model;
         return Model == null ? null : this;
      }
   }

   /**
    * Uses the same scheme for pickerDraws and forwards each value to setDay. It is cached in
    * zodiacListener.
    */
   public static class ZodiacPickerListener implements NumberPickerValueListener {
      private BetFormViewModel picker;

      @Override
      public void onValueChange(int value) {
         this.picker.setDay(value);
      }

      public ZodiacPickerListener bind(BetFormViewModel value) {
         this.picker = value;
         return value == null ? null : this;
      }
   }

   /**
    * Uses the same scheme for the month picker and forwards each value to setMonth. It is cached
    * in returnListener.
    */
   public static class ReturnPickerListener implements NumberPickerValueListener {
      private BetFormViewModel model;

      @Override
      public void onValueChange(int value) {
         this.model.setMonth(value);
      }

      public ReturnPickerListener bind(BetFormViewModel value) {
         this.model = value;
         return value == null ? null : this;
      }
   }
}
