/*
 * An empty interface that marks types as request data and declares no members.
 */
package app.request;

public interface RequestData {}
