/*
 * Declares abstract ticket queries for all tickets, one ticket id, one lottery tag and a list of
 * ticket ids, each taking a trailing c_2 and returning Object.
 */
package cz.garrimex.loterie.selbelor.flow.escratchad.db;

import cz.garrimex.loterie.lottery.LotteryTag;

import java.util.List;

import Zp.c_2;

public abstract class EscratchadTicketDao {
    public abstract Object findAll(c_2 continuation);

    public abstract Object findByTicketId(String ticketId, c_2 continuation);

    public abstract Object findByLottery(LotteryTag lotteryTag, c_2 continuation);

    public abstract Object findByTicketIds(List ticketIds, c_2 continuation);
}
