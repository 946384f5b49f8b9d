package resolve;

import Zp.c_2;

public interface Resolver {
   Object resolve(String messagePath, c_2 cont);

   /**
    * Same inputs as resolve; both return untyped Objects.
    */
   Object fallback(String messagePath, c_2 cont);
}
