/*
 * Shares one anonymous vq.a_2.a_3 instance, created at class load.
 */
package app.result;

public abstract class EmptyResultHolder {
    private static final vq.a_2.a_3 emptyResult = new vq.a_2.a_3() {};

    public static final vq.a_2.a_3 getEmptyResult() {
        return emptyResult;
    }
}
