/*
 * Base for the Compose-based info fragment that hooks it into Hilt. On attach it wraps the host
 * context once and injects InfoFragment through a fragment component created on demand.
 * getContext, the cloned layout inflater and the default ViewModel factory all build on that
 * wrapper and component. It declares no constructor of its own, unlike the binding-fragment
 * variants.
 */
package cz.garrimex.loterie.info;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.compose.fragment.BaseComposeFragment;

import app.info.InfoComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InfoHiltFragment extends BaseComposeFragment implements GeneratedComponentManager<Object> {
   /**
    * Built on the first attach and kept. getContext returns it, and onAttach(Activity) uses it to
    * reject a reattach to another activity.
    */
   private ContextWrapper baseContext;

   /**
    * Set together with baseContext. While false, getContext reports null whenever the superclass
    * has no context.
    */
   private boolean disableGetContextFix;

   /**
    * Declared volatile so the unlocked read in componentManager sees a fully constructed manager.
    */
   private volatile FragmentComponentManager componentManager;

   private final Object componentLock = new Object();

   /**
    * Both onAttach overloads call inject, so this flag ensures InfoComponent.inject runs once per
    * instance.
    */
   private boolean injected = false;

   private void initContext() {
      if (baseContext == null) {
         // This needs super.onAttach to have run, since only then does super.getContext() return
         // the host.
         baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Example: after detach with disableGetContextFix false this returns null. With the flag
      // true the earlier wrapper is returned.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initContext();
      return baseContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so that ViewModels created for this fragment go through
      // Hilt's fragment factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
      // The clone gives inflated views a context wrapper tied to this fragment.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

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

   protected void inject() {
      if (!injected) {
         // The flag is set before injecting. The cast requires the runtime class to be
         // InfoFragment.
         injected = true;
         ((InfoComponent) generatedComponent()).inject(((InfoFragment) UnsafeCasts.unsafeCast(this)));
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = baseContext;
      // A first attach passes because baseContext is still null. A later attach must resolve to
      // the same activity, or the check fails with the given message.
      Preconditions.checkState(
          wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContext();
      inject();
   }
}
