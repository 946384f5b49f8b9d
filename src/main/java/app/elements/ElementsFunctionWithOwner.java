/*
 * Function object that keeps a DatabaseDriverFactory and passes it, together with the cast
 * argument, to collectOwnedElements to produce an iterable.
 */
package app.elements;

class ElementsFunctionWithOwner implements wr.b_2.c_2 {

    private final DatabaseDriverFactory helper;

    public ElementsFunctionWithOwner(DatabaseDriverFactory helper) {
        this.helper = helper;
    }

    @Override
    public Iterable a(Object obj) {
        return DatabaseDriverFactory.collectOwnedElements(this.helper, (vq.e_2) obj);
    }
}
