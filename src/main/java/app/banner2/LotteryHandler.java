package app.banner2;

import Zp.c_2;

import cz.garrimex.loterie.lottery.LotteryTag;

import java.util.List;

public abstract class LotteryHandler {
   /**
    * Both methods take the same cont argument and return an untyped Object.
    */
   public abstract Object handleTag(LotteryTag tag, c_2 cont);

   public abstract Object handleList(List list, c_2 cont);
}
