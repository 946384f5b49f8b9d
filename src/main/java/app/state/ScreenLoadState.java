/*
 * Marker interface for screen loading states, such as OutageState.
 */
package app.state;

public interface ScreenLoadState {}
