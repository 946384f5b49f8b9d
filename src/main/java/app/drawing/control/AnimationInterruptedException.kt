package app.drawing.control

/** Ends the cube animation; the screen then shows the final results at once. */
class AnimationInterruptedException : Exception("The cube animation has ended")
