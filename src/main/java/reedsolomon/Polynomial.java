/*
 * A polynomial over a Galois field, stored as coefficients from the highest degree down to the
 * constant term, used for Reed-Solomon encoding. The constructor trims leading zeros, so
 * coefficients[0] is non-zero except for the zero polynomial {0}. That lets getDegree be the
 * length minus one and lets isZero check only the first entry. add, multiply, multiplyByMonomial
 * and divide each return new instances, or an existing operand or the field's zero, and leave this
 * one unchanged. Operands from different fields are rejected.
 */
package reedsolomon;

final class Polynomial {

   private final GaloisField field;
   private final int[] coefficients;

   Polynomial(GaloisField field, int[] coefficients) {
      // An empty array has no degree, so it is rejected.
      if (coefficients.length == 0) {
         throw new IllegalArgumentException();
      } else {
         this.field = field;
         int coefficientsLength = coefficients.length;
         // Example: {0, 0, 5, 3} becomes the copy {5, 3} with degree 1, and {0, 0} becomes {0}.
         if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant
            // polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength
                  && coefficients[firstNonZero] == 0) {
               firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
               this.coefficients = new int[] { 0 };
            } else {
               this.coefficients = new int[coefficientsLength - firstNonZero];
               System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
         } else {
            // An array with a non-zero first entry, or with a single entry, is kept as passed and
            // not copied, so later writes to that array change this polynomial.
            this.coefficients = coefficients;
         }
      }
   }

   Polynomial add(Polynomial other) {
      if (!field.equals(other.field)) {
         throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
      } else if (isZero()) {
         return other;
      } else if (other.isZero()) {
         return this;
      } else {
         // Terms are aligned by the constant term. Example: {1, 2, 3} plus {4, 5} gives lengthDiff
         // 1, copies 1 unchanged, then combines 2 with 4 and 3 with 5.
         int[] smallerCoefficients = coefficients;
         int[] largerCoefficients = other.coefficients;
         if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
         }

         int[] sumDiff = new int[largerCoefficients.length];
         int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
         System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

         for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = GaloisField.addOrSubtract(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
         }

         // Building the result through the constructor trims the leading zeros left when the top
         // terms cancel.
         return new Polynomial(field, sumDiff);
      }
   }

   Polynomial[] divide(Polynomial other) {
      if (!field.equals(other.field)) {
         throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
      } else if (other.isZero()) {
         throw new IllegalArgumentException("Divide by 0");
      } else {
         // Long division: each round scales the divisor so its leading term matches the
         // remainder's, adds that monomial to the quotient and adds the scaled divisor to the
         // remainder. Because add goes through addOrSubtract, this removes the leading term.
         // Rounds continue until the remainder is zero or of lower degree than the divisor.
         Polynomial quotient = field.getZero();
         Polynomial remainder = this;
         int denominatorLeadingTerm = other.getCoefficient(other.getDegree());
         // The divisor's leading coefficient is inverted once, so each round needs only a field
         // multiply.
         int inverseDenominatorLeadingTerm = field.inverse(denominatorLeadingTerm);

         while (remainder.getDegree() >= other.getDegree() && !remainder.isZero()) {
            int degreeDifference = remainder.getDegree() - other.getDegree();
            int scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseDenominatorLeadingTerm);
            Polynomial term = other.multiplyByMonomial(degreeDifference, scale);
            Polynomial iterationQuotient = field.buildMonomial(degreeDifference, scale);
            quotient = quotient.add(iterationQuotient);
            remainder = remainder.add(term);
         }

         // The result is always a pair: index 0 is the quotient and index 1 is the remainder.
         return new Polynomial[]{quotient, remainder};
      }
   }

   int getCoefficient(int degree) {
      // Degrees count from the end of the array. Example: for {5, 3}, degree 0 is 3 and
      // getCoefficient(1) is 5.
      return this.coefficients[this.coefficients.length - 1 - degree];
   }

   int[] getCoefficients() {
      // This returns the internal array itself, so writes by the caller change this polynomial.
      return this.coefficients;
   }

   int getDegree() {
      return this.coefficients.length - 1;
   }

   boolean isZero() {
      // This relies on the constructor's trimming, which leaves only {0} with a zero first entry.
      return this.coefficients[0] == 0;
   }

   Polynomial multiply(Polynomial other) {
      if (!field.equals(other.field)) {
         throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
      } else if (!isZero() && !other.isZero()) {
         int[] aCoefficients = this.coefficients;
         int aLength = aCoefficients.length;
         int[] bCoefficients = other.coefficients;
         int bLength = bCoefficients.length;
         // Degrees m and n give a product of degree m+n, which needs aLength + bLength - 1
         // entries, and each pair i, j accumulates into index i + j.
         int[] product = new int[aLength + bLength - 1];

         for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
               product[i + j] = GaloisField.addOrSubtract(product[i + j], field.multiply(aCoeff, bCoefficients[j]));
            }
         }

         return new Polynomial(field, product);
      } else {
         // If either operand is zero, the field's shared zero polynomial is returned.
         return field.getZero();
      }
   }

   Polynomial multiplyByMonomial(int degree, int coefficient) {
      if (degree < 0) {
         throw new IllegalArgumentException();
      } else if (coefficient == 0) {
         return this.field.getZero();
      } else {
         int size = this.coefficients.length;
         // The trailing degree slots stay 0, which shifts every term up by degree. Example: {a, b}
         // with degree 2 gives {a·c, b·c, 0, 0}.
         int[] product = new int[size + degree];

         for (int i = 0; i < size; i++) {
            product[i] = this.field.multiply(this.coefficients[i], coefficient);
         }

         return new Polynomial(this.field, product);
      }
   }

   @Override
   public String toString() {
      // Terms are written from the highest degree down, each coefficient as a power of a via
      // field.log. A coefficient printing as a^0 is written as 1, and it is left out entirely on
      // non-constant terms.
      StringBuilder result = new StringBuilder(this.getDegree() * 8);
      for (int degree = this.getDegree(); degree >= 0; degree--) {
         int coefficient = this.getCoefficient(degree);
         if (coefficient != 0) {
            if (coefficient < 0) {
               result.append(" - ");
               coefficient = -coefficient;
            } else if (result.length() > 0) {
               result.append(" + ");
            }
            if (degree == 0 || coefficient != 1) {
               int alphaPower = this.field.log(coefficient);
               if (alphaPower == 0) {
                  result.append('1');
               } else if (alphaPower == 1) {
                  result.append('a');
               } else {
                  result.append("a^");
                  result.append(alphaPower);
               }
            }
            if (degree != 0) {
               if (degree == 1) {
                  result.append('x');
               } else {
                  result.append("x^");
                  result.append(degree);
               }
            }
         }
      }
      return result.toString();
   }
}
