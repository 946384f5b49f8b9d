/*
 * Encodes text as an Aztec symbol and scales it into a BitMatrix at least as large as requested.
 * The public encode takes charset, error-correction percent and layer count from the hints,
 * defaulting to ISO-8859-1, 33 and 0. The private encode rejects formats other than AZTEC,
 * converts the text to bytes and calls Encoder.encode. renderMatrix maps each source cell for
 * which input.e is true to a square block at a whole-number scale, centred in the output.
 */
package aztec;

import com.google.zxing.aztec.encoder.AztecCode;
import aztecencoder.Encoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * This object renders an Aztec code as a {@link BitMatrix}.
 */
public final class AztecWriter implements Writer {

  private static BitMatrix encode(String contents,
                                  BarcodeFormat format,
                                  int width,
                                  int height,
                                  Charset charset,
                                  int eccPercent,
                                  int layers) {
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }

    // String.getBytes replaces characters the charset can't map, so text outside ISO-8859-1 is
    // altered unless a CHARACTER_SET hint is given.
    byte[] charsetBytes = contents.getBytes(charset);
    AztecCode aztec = Encoder.encode(charsetBytes, eccPercent, layers);
    return renderMatrix(aztec, width, height);
  }

  private static BitMatrix renderMatrix(AztecCode code, int width, int height) {
    BitMatrix input = code.a();
    if (input == null) {
      throw new IllegalStateException();
    }
    int inputWidth = input.h();
    int inputHeight = input.f();
    // The output is never smaller than the symbol, so a 0x0 request renders one output cell per
    // source cell.
    int outputWidth = Math.max(width, inputWidth);
    int outputHeight = Math.max(height, inputHeight);

    // The scale is one integer for both axes, and the leftover space is split as padding. For
    // example, a 19x19 symbol in 100x80 gives a multiple of min(5,4)=4, a left padding of
    // (100-76)/2=12 and a top padding of (80-76)/2=2.
    int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        if (input.e(inputX, inputY)) {
          output.k(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
    Charset charset = StandardCharsets.ISO_8859_1;
    int eccPercent = 33;
    int layers = 0;
    if (hints != null) {
      // Hint values are read through toString. An unknown charset name or a non-numeric value
      // throws from Charset.forName or Integer.parseInt.
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return encode(contents, format, width, height, charset, eccPercent, layers);
  }

}
