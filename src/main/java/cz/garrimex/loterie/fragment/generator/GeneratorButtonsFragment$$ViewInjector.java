/*
 * ButterKnife injector for GeneratorButtonsFragment. It binds the two number containers and the
 * save button, and sends button clicks to onSaveTicketClick. reset sets all three fields to null.
 */
package cz.garrimex.loterie.fragment.generator;

import android.view.View;

import cz.garrimex.loterie.R;

public class GeneratorButtonsFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.generator.GeneratorButtonsFragment> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.generator_num_containers_2, "field 'mGeneratorNumContainer2'");
    target.mGeneratorNumContainer2 = finder.castView(view, R.id.generator_num_containers_2, "field 'mGeneratorNumContainer2'");
    view = finder.findRequiredView(source, R.id.generator_num_containers, "field 'mGeneratorNumContainer'");
    target.mGeneratorNumContainer = finder.castView(view, R.id.generator_num_containers, "field 'mGeneratorNumContainer'");
    // The view found here is the same one that gets the click listener below.
    view = finder.findRequiredView(source, R.id.gen_save_ticket, "field 'mSaveTicket' and method 'onSaveTicketClick'");
    target.mSaveTicket = finder.castView(view, R.id.gen_save_ticket, "field 'mSaveTicket'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so
    // one tap triggers at most one save dialog.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSaveTicketClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.mGeneratorNumContainer2 = null;
    target.mGeneratorNumContainer = null;
    target.mSaveTicket = null;
  }
}
