package viewmodel;

import cz.garrimex.loterie.R;

/** The PDF reader's message when a document cannot be fetched or shown. */
public final class PdfErrorMessages {
    private PdfErrorMessages() {
    }

    public static final int errorText = R.string.pdf_reader_error;
}
