/*
 * Declares abstract order lookups by order code and by tour, game type, draw date and control key,
 * plus an ad-impression insert, each taking a trailing c_2 and returning Object.
 */
package cz.garrimex.loterie.selbelor.flow.escratchad.db;

import j$.time.LocalDate;

import ralverex.RalverexAdImpressionEntity;

import Zp.c_2;

public abstract class EscratchadOrderDao {
    public abstract Object order(String orderCode, c_2 continuation);

    public abstract Object insert(RalverexAdImpressionEntity impression, c_2 continuation);

    public abstract Object orderForDraw(int tourId, int gameTypeId, LocalDate drawDate, String controlKey, c_2 continuation);
}
