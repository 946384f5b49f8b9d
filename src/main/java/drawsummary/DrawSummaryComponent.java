package drawsummary;

import cz.garrimex.loterie.weltator.drawsummary.WeltaTorDrawSummaryDialog;

/** Fills the draw summary dialog's injected fields (DrawSummaryDialogBase casts the fragment component to it). */
public interface DrawSummaryComponent {
    void inject(WeltaTorDrawSummaryDialog dialog);
}
