package items2;

import java.util.List;

public interface ItemSource {
   /**
    * Returns a raw List, so callers cast the elements themselves.
    */
   List getItems();
   int getCount();
}
