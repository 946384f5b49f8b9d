/*
 * Computes binomial coefficients in long arithmetic: binomial multiplies the top k factors of n!
 * and divides that product by k! from factorial.
 */
package app.math;

public abstract class Combinatorics {
// Returns n!
   private static final long factorial(int n) {
      long result = 1L;
      for(int i = 2; i <= n; i++) result *= (long)i;
      return result;
   }

   /**
    * Return Binomial(n, k) = n! / k! / (n - k)!
    */
   public static final long binomial(int n, int k) {
      if( n == k ) return 1L;
      int n_k             = n-k                  ;
      long numerator_n    = 1L                   ;
      // Example: n=5, k=2 multiplies 4*5=20, and dividing by 2! gives 10.
      for(int i = n_k + 1; i <= n; i++) numerator_n *= (long)i;
      long denominator_k  = factorial(k)   ;
      return numerator_n / denominator_k;
   }
}
