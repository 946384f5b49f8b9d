/*
 * String transformation abstraction. identity() supplies a mapper that returns its input
 * unchanged.
 */
package app.mapper;

public abstract class StringMapper {
    public abstract String map(String input);

    /**
     * Allocates a new instance on each call instead of sharing one.
     */
    public static StringMapper identity() {
        return new IdentityStringMapper();
    }

    private static class IdentityStringMapper extends StringMapper {

        @Override
        public String map(String input) {
            return input;
        }
    }
}
