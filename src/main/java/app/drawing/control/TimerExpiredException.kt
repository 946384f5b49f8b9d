package app.drawing.control

/** Ends the countdown flow once no time is left before the draw. */
class TimerExpiredException : Exception("The countdown to the draw has expired")
