/*
 * Base fragment that adds Hilt injection to the data-binding fragment for the how-to-play screen.
 * The first attach wraps the host context and injects HowToPlayFragment through a fragment
 * component that is created on demand. The overridden getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then expose Hilt-aware objects built from that wrapper and
 * component. Context wrapper, flag and manager belong to the instance and are not reset on a later
 * attach.
 */
package cz.garrimex.loterie.howtoplay;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.lottery.ui3.HowToPlayComponent;

import kotlin.reflect.KClass;

public abstract class HowToPlayHiltFragment<B extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<B, VM> implements GeneratedComponentManager<Object> {
   /**
    * Set once by initContext and returned by getContext from then on. onAttach(Activity) compares
    * its activity with a new one on reattach.
    */
   private ContextWrapper baseContext;

   /**
    * Its default of false makes getContext return null before attach and again after detach.
    */
   private boolean disableGetContextFix;

   /**
    * Declared volatile so the unlocked read in componentManager never sees a half-built object.
    */
   private volatile FragmentComponentManager componentManager;

   private final Object componentLock = new Object();

   /**
    * Both onAttach overloads call inject, so this flag keeps injection to one call per instance.
    */
   private boolean injected = false;

   /**
    * Package-private constructor, so only same-package subclasses can extend it. It forwards the
    * layout ID and ViewModel class unchanged.
    */
   HowToPlayHiltFragment(int layoutResId, KClass<VM> viewModelProperty) {
      super(layoutResId, viewModelProperty);
   }

   private void initContext() {
      if (baseContext == null) {
         // super.getContext() is the host context, which is non-null only after super.onAttach has
         // run.
         baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   /**
    * Called at most once per instance, under componentLock. Subclasses may override it to supply
    * another manager.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   // Created lazily; double-checked under componentLock.
   public final FragmentComponentManager componentManager() {
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   @Override
   public Context getContext() {
      // Example: a detached fragment with disableGetContextFix false gets null here. With the flag
      // true it keeps returning the earlier wrapper.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initContext();
      return baseContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!injected) {
         // The flag is set before the component call. The unchecked cast requires the runtime
         // class to be HowToPlayFragment.
         injected = true;
         ((HowToPlayComponent) generatedComponent()).inject(((HowToPlayFragment) UnsafeCasts.unsafeCast(this)));
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initContext();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned so that inflated views get a context tied to this fragment's
      // component.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = baseContext;
      // Passes on a first attach, when baseContext is null. Otherwise it fails if the stored
      // wrapper resolves to a different activity.
      Preconditions.checkState(
          wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContext();
      inject();
   }
}
