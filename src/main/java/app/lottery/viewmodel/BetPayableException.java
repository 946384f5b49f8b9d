package app.lottery.viewmodel;

/**
 * The layout that the pdf module's data-binding mapper reads under this name.
 */
public final class BetPayableException {
    private BetPayableException() {
    }

    public static final int fragmentPdfReader = R.layout.fragment_pdf_reader;
}
