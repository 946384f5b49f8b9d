package links;

import cz.garrimex.loterie.weltator.drawhistory.VNNDrawHistoryDialog;

/** Fills the draw history dialog's injected fields (DrawHistoryDialogBase casts the fragment component to it). */
public interface DrawHistoryComponent {
    void inject(VNNDrawHistoryDialog dialog);
}
