/*
 * Plain enum of three request methods, with no fields or behaviour.
 */
package app.exceptions;

public enum HttpMethod {
  GET,
  POST,
  DELETE
}
