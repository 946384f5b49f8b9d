/*
 * Empty class with no fields or methods of its own.
 */
package cz.garrimex.loterie.model;

public class BaseArchive {

}
