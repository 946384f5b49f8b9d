package items2

import app.board.items.ListItem

interface ItemSource {
   /**
    * The rows this source shows, in order.
    */
   val items: List<ListItem>
   val count: Int
}
