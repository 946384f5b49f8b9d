package app.garnolin.model2

import app.prize.TicketValidationError

/**
 * Critical exception for wincheck scenarios, wrapping a TicketValidationError.
 * @property errorCode The specific validation error encountered.
 */
data class WincheckCriticalException(val errorCode: TicketValidationError) : IllegalStateException()
