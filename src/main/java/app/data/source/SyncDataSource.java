package app.data.source;

import Zp.c_2;

import app.ticket2.AddonEntity;
import app.ticket2.BoardEntity;
import app.ticket2.TicketEntity;

/**
 * Suspend operations; the last parameter of each method is the continuation.
 */
public abstract class SyncDataSource {

   /**
    * Returns Object, so a call yields either the result or a suspension marker under the suspend
    * convention.
    */
   public abstract Object syncByLimit(int limit, c_2 continuation);

   public abstract Object syncAll(c_2 continuation);

   public abstract Object syncTicketById(long ticketId, c_2 continuation);

   public abstract Object syncBoardById(long boardId, c_2 continuation);

   public abstract Object syncTicket(TicketEntity ticketEntity, c_2 continuation);

   public abstract Object syncBoard(BoardEntity boardEntity, c_2 continuation);

   /**
    * Protected, so single-addon sync can be called only from subclasses.
    */
   protected abstract Object syncAddon(AddonEntity addonEntity, c_2 continuation);
}
