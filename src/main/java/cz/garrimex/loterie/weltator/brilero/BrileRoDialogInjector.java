package cz.garrimex.loterie.weltator.brilero;

/** Fills the bet detail dialog (BrileRoDialogBase casts the fragment component to it; the dialog injects nothing). */
public interface BrileRoDialogInjector {
    void inject(WeltaTorBrileRoDialog dialog);
}
