/*
 * A sealed base, so code handling grid payloads can match its subtypes exhaustively.
 */
package cz.garrimex.loterie.ticketui.inputs.model.grid

sealed class GridPayload
