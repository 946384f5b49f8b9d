/*
 * Holds one shared dp.e_2 instance, picked once at class load by DrawTime.isEnabled(); both
 * variants create new char arrays of 2048 elements.
 */
package app.buffer;

public abstract class CharBuffers {

    private static final dp.e_2 buffer = DrawTime.isEnabled() ? (dp.e_2) new dp.d_2() {
        @Override
        public char[] c0() {
            return new char[2048];
        }
    } : new dp.c_2(4096) {
        @Override
        protected char[] u() {
            return new char[2048];
        }
    };

    public static final dp.e_2 getBuffer() {
        return buffer;
    }
}
