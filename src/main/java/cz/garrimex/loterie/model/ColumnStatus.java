/*
 * Result of checking a column's number count against its allowed range.
 */
package cz.garrimex.loterie.model;

public enum  ColumnStatus {

    OK,
    EMPTY,
    LESS,
    MORE

}
