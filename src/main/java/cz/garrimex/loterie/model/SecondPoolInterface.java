package cz.garrimex.loterie.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

/**
 * This interface should be implemented by all Tickets that contains two pools so we can return list of number from
 * second pool for given column position
 */
public interface SecondPoolInterface {

    /**
     * @return maximum count of numbers in second pool
     * */
    @JsonIgnore
    int getMaxNumbersCountInSecondPool();
    /**
     * @return minimum count of numbers in second pool
     * */
    @JsonIgnore
    int getMinNumbersCountInSecondPool();

    /**
     * This method should return list of numbers from second pool on given position
     *
     * @param position of the second pool
     * @return list of numbers on given position or null of there is no second pool on the given position
     * */
    @JsonIgnore
    List<Integer> getSecondColumnAtPosition(int position);
}
