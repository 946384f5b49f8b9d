/*
 * Base fragment that adds Hilt injection to the about-app screen, with its binding and ViewModel
 * types fixed to ViewDataBinding and LinkViewModel. The first attach wraps the host context and
 * injects AboutAppFragment through a fragment component built on demand. getContext, the layout
 * inflater and the default ViewModel factory then use that wrapper and component. This state lives
 * for the whole instance; a later attach reuses it and only checks that the activity has not
 * changed.
 */
package cz.garrimex.loterie.info.about;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.toolbar.BindingFragment;

import app.link.AboutAppComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

public abstract class AboutAppHiltFragment extends BindingFragment<androidx.databinding.ViewDataBinding, app.link.LinkViewModel> implements GeneratedComponentManager<Object> {
   /**
    * Host context wrapper, created once by initContext. getContext returns it and
    * onAttach(Activity) checks it against a new activity.
    */
   private ContextWrapper baseContext;

   /**
    * Remains false until initContext. In that state getContext gives null whenever the superclass
    * context is null.
    */
   private boolean disableGetContextFix;

   /**
    * Declared volatile so the unlocked read in componentManager is safe to publish across threads.
    */
   private volatile FragmentComponentManager componentManager;

   private final Object componentLock = new Object();

   /**
    * Prevents a second injection when both onAttach overloads run.
    */
   private boolean injected = false;

   /**
    * Takes a raw KClass, which the superclass receives unchanged. Package-private, so only
    * same-package subclasses can call it.
    */
   AboutAppHiltFragment(int layoutResId, KClass viewModelProperty) {
      super(layoutResId, viewModelProperty);
   }

   private void initContext() {
      if (baseContext == null) {
         baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   /**
    * Invoked at most once per instance, inside the lock in componentManager.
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
      // Example: detached with disableGetContextFix false gives null. With the flag true the
      // stored wrapper is returned even while detached.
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
         // class to be AboutAppFragment.
         injected = true;
         ((AboutAppComponent) generatedComponent()).inject(((AboutAppFragment) UnsafeCasts.unsafeCast(this)));
      }
   }

   @Override
   public void onAttach(Context context) {
      // super first, so the host context exists before initContext wraps it.
      super.onAttach(context);
      initContext();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning lets inflated views see a context wrapper bound to this fragment.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = baseContext;
      // Passes on the first attach, when baseContext is null. On a reattach it fails unless the
      // wrapper still resolves to this activity.
      Preconditions.checkState(
          wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContext();
      inject();
   }
}
