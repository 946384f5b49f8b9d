/*
 * Encodes a string as a Data Matrix symbol and returns it as a BitMatrix of at least the requested
 * size. encode validates the inputs, runs high-level encoding, picks a symbol for the encoded
 * length, appends error correction and places the codewords. c then lays the placed bits out with
 * extra edge rows and columns around each block, and b scales that module grid up by a whole
 * factor and centers it.
 */
package datamatrix;

import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import datamatrixencoder.ErrorCorrection;
import datamatrixencoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Map;

import com.google.zxing.qrcode.encoder.ByteMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import com.google.zxing.common.BitMatrix;

public final class DataMatrixWriter implements Writer {
    /**
     * Scale is the largest whole factor at which the source fits both axes, and the leftover is
     * split evenly as padding; for example, a 10x10 source into 25x30 gives scale min(2,3)=2, left
     * padding (25-20)/2=2 and top padding (30-20)/2=5.
     */
    private static BitMatrix b(ByteMatrix source, int width, int height) {
        int sourceWidth = source.e();
        int sourceHeight = source.d();
        int outputWidth = Math.max(width, sourceWidth);
        int outputHeight = Math.max(height, sourceHeight);
        int scale = Math.min(outputWidth / sourceWidth, outputHeight / sourceHeight);
        int leftPadding = (outputWidth - (sourceWidth * scale)) / 2;
        int topPadding = (outputHeight - (sourceHeight * scale)) / 2;
        BitMatrix output;
        // Since outputWidth and outputHeight are never below the source size, scale is at least 1,
        // and in this branch it is exactly 1, so the symbol fits the source-sized matrix.
        if (height < sourceHeight || width < sourceWidth) {
            // Requested size is too small: keep the symbol's own size without padding
            output = new BitMatrix(sourceWidth, sourceHeight);
            leftPadding = 0;
            topPadding = 0;
        } else {
            output = new BitMatrix(width, height);
        }
        output.c();
        int sourceY = 0;
        int y = topPadding;
        while (sourceY < sourceHeight) {
            int x = leftPadding;
            for (int sourceX = 0; sourceX < sourceWidth; sourceX++) {
                // Each set source module becomes a scale-by-scale block at the running x, y
                // offset.
                if (source.get(sourceX, sourceY) == 1) {
                    output.setRegion(x, y, scale, scale);
                }
                x += scale;
            }
            y += scale;
            sourceY++;
        }
        return output;
    }

    private static BitMatrix c(DefaultPlacement placement, SymbolInfo symbolInfo, int width, int height) {
        int symbolWidth = symbolInfo.h();
        int symbolHeight = symbolInfo.g();
        ByteMatrix matrix = new ByteMatrix(symbolInfo.j(), symbolInfo.i());
        int y = 0;
        for (int row = 0; row < symbolHeight; row++) {
            // Alternating row before each block of region rows
            if (row % symbolInfo.e == 0) {
                int outputColumn = 0;
                for (int column = 0; column < symbolInfo.j(); column++) {
                    matrix.set(outputColumn, y, column % 2 == 0);
                    outputColumn++;
                }
                y++;
            }
            int outputX = 0;
            for (int column = 0; column < symbolWidth; column++) {
                // Within a row, a true module opens each column block and a row-parity module
                // closes it; with symbolInfo.d at 2 and four data columns, the row reads true,
                // bit0, bit1, parity, true, bit2, bit3, parity, where parity is true on even rows.
                if (column % symbolInfo.d == 0) {
                    matrix.set(outputX, y, true);
                    outputX++;
                }
                matrix.set(outputX, y, placement.getBit(column, row));
                int nextX = outputX + 1;
                if (column % symbolInfo.d == symbolInfo.d - 1) {
                    matrix.set(nextX, y, row % 2 == 0);
                    outputX = nextX + 1;
                } else {
                    outputX = nextX;
                }
            }
            int nextY = y + 1;
            // Solid row after each block of region rows
            if (row % symbolInfo.e == symbolInfo.e - 1) {
                int outputColumn = 0;
                for (int column = 0; column < symbolInfo.j(); column++) {
                    matrix.set(outputColumn, nextY, true);
                    outputColumn++;
                }
                nextY++;
            }
            y = nextY;
        }
        return b(matrix, width, height);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
        // FORCE_NONE stays the shape unless the hints supply DATA_MATRIX_SHAPE.
        SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
        // The checks run in this order, so empty contents are reported before a wrong format or a
        // negative size.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got ".concat(String.valueOf(format)));
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + "x" + height);
        }
        if (hints != null) {
            SymbolShapeHint hintShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (hintShape != null) {
                shape = hintShape;
            }
            // The size hints are read but not applied; null sizes are passed on below
            android.support.v4.media.session.b_2.a(hints.get(EncodeHintType.MIN_SIZE));
            android.support.v4.media.session.b_2.a(hints.get(EncodeHintType.MAX_SIZE));
        }
        String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, null, null);
        // The symbol is looked up from the length of the high-level result and the shape, and the
        // placement grid below takes its dimensions from that symbol.
        SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, null, null, true);
        String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);
        DefaultPlacement placement = new DefaultPlacement(codewords, symbolInfo.h(), symbolInfo.g());
        // place() must run before c reads bits from the placement.
        placement.place();
        return c(placement, symbolInfo, width, height);
    }
}
