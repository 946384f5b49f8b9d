package app.ralverex;

public interface DataSource {
    /**
     * Each call takes a continuation last and returns its result as Object.
     */
    Object fetch(Zp.c_2 continuation);

    Object fetchCached(Zp.c_2 continuation);

    Object fetchFor(String first, String second, Zp.c_2 continuation);
}
