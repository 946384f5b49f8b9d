/*
 * Eight plain constants with no fields, so only their names and ordinals carry meaning.
 */
package app.exceptions;

public enum SdkLogFlag {
  REQUESTS,
  INCLUDE_ACCESS_TOKENS,
  INCLUDE_RAW_RESPONSES,
  CACHE,
  APP_EVENTS,
  DEVELOPER_ERRORS,
  GRAPH_API_DEBUG_WARNING,
  GRAPH_API_DEBUG_INFO,
}
