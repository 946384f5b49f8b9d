package resolve;

import kotlin.coroutines.Continuation;

public interface Resolver {
   Object resolve(String messagePath, Continuation cont);

   /**
    * Same inputs as resolve; both return untyped Objects.
    */
   Object fallback(String messagePath, Continuation cont);
}
