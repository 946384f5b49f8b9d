package cz.garrimex.loterie.exception;

/**
 * ShowDataException
 * Chyba při zobrazení výsledků.
 */
public class ShowDataException extends Exception {
    /**
     * Thrown by showStatistics; BaseStatisticFragment logs it and shows nothing further.
     */
    public ShowDataException(String detailMessage) {
        super(detailMessage);
    }
}
