package cz.garrimex.loterie.listener;

/**
 * T is the type of the loaded data handed to updateData.
 */
public interface FragmentUpdateListener<T> {

    /**
     * method that gives user an instant callback with data after it was loaded
     * @param data loaded data of generic type
     */
    void updateData(T data);
}
