/*
 * Computes Reed-Solomon check symbols in place. The data part of the array is read as a
 * polynomial, shifted up by ecBytes and divided by a generator of degree ecBytes. The remainder
 * overwrites the last ecBytes entries. Generators are built lazily and cached by degree, each one
 * being the previous generator times (x + exp(d - 1 + generatorBase)).
 */
package reedsolomon;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {

   private final GaloisField field;
   private final List<Polynomial> cachedGenerators;

   public ReedSolomonEncoder(GaloisField field) {
      this.field = field;
      this.cachedGenerators = new ArrayList<>();
      // Index 0 holds the constant 1, so index d of the cache is always the degree-d generator.
      this.cachedGenerators.add(new Polynomial(field, new int[]{1}));
   }

   private Polynomial buildGenerator(int degree) {
      if (degree >= this.cachedGenerators.size()) {
         Polynomial lastGenerator = this.cachedGenerators.get(this.cachedGenerators.size() - 1);
         // Only the missing degrees are built, each from the last cached one, so repeated calls
         // with the same ecBytes reuse the cache.
         for (int d = this.cachedGenerators.size(); d <= degree; d++) {
            int[] coefficients = new int[2];
            coefficients[0] = 1;
            int powerValue = d - 1 + this.field.getGeneratorBase();
            coefficients[1] = this.field.exp(powerValue);
            Polynomial coeffPoly = new Polynomial(this.field, coefficients);
            lastGenerator = lastGenerator.multiply(coeffPoly);
            this.cachedGenerators.add(lastGenerator);
         }
      }
      return this.cachedGenerators.get(degree);
   }

   public void encode(int[] toEncode, int ecBytes) {
      if (ecBytes == 0) {
         throw new IllegalArgumentException("No error correction bytes");
      }
      // Example: 10 entries with ecBytes 4 leave 6 data symbols at indices 0 to 5, and the check
      // symbols fill indices 6 to 9.
      int dataBytes = toEncode.length - ecBytes;
      if (dataBytes <= 0) {
         throw new IllegalArgumentException("No data bytes provided");
      }
      Polynomial generator = this.buildGenerator(ecBytes);
      int[] infoCoefficients = new int[dataBytes];
      System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
      Polynomial info = new Polynomial(this.field, infoCoefficients);
      info = info.multiplyByMonomial(ecBytes, 1);
      Polynomial remainder = info.divide(generator)[1];
      int[] coefficients = remainder.getCoefficients();
      // A remainder shorter than ecBytes, after leading-zero trimming, is padded with zeros in
      // front so the check symbols end at the last index.
      int numZeroCoefficients = ecBytes - coefficients.length;
      for (int i = 0; i < numZeroCoefficients; i++) {
         toEncode[dataBytes + i] = 0;
      }
      System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
   }
}
