/*
 * Stateless function object that casts its argument and hands it to
 * DatabaseDriverFactory.collectElements to produce an iterable.
 */
package app.elements;

class ElementsFunction implements wr.b_2.c_2 {
    public static final ElementsFunction INSTANCE = new ElementsFunction();

    public ElementsFunction() {}

    @Override
    public Iterable a(Object obj) {
        return DatabaseDriverFactory.collectElements((vq.b_2) obj);
    }
}
