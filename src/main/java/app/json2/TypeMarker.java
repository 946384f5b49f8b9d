/*
 * Empty marker interface: it declares no members, so implementing it only adds a type.
 */
package app.json2;

public interface TypeMarker {}
