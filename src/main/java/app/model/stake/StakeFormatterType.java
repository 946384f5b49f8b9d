/*
 * Singleton formatter type whose private constructor leaves INSTANCE as the only object. equals
 * therefore matches any StakeFormatterType, and hashCode returns a fixed constant.
 */
package app.model.stake;

public final class StakeFormatterType extends SelectionFormatterType {

    public static final StakeFormatterType INSTANCE = new StakeFormatterType();

    private StakeFormatterType() {
        super();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof StakeFormatterType) ? false : true;
    }

    @Override
    public int hashCode() {
        return -1501684257;
    }

    @Override
    public String toString() {
        return "StakeFormatterType";
    }
}
