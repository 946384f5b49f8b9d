package app.drawing.control

/** Ends the cube animation early; the screen then shows the final results at once. */
class AnimationInterruptedException : Exception("The cube animation was interrupted")
