package app.lottery.sequence

/** How a step of the lazy brain's animation hands on to the next: at once on its event, on the next tick, or looping until its event. */
enum class TransitionMode { IMMEDIATE, TRANSITIONAL, LOOPING }

/** The text a waiting step of the lazy brain shows: before any shake, and after a light, medium or heavy one. */
enum class MessageType { INTRO, LIGHT, MEDIUM, HEAVY }

/** What the phone's movement tells the lazy brain: a shake starts or stops, or the player asks for new numbers. */
enum class ShakeEvent { ON_SHAKE_START, ON_SHAKE_STOP, ON_RETRY }

/** The strength of a shake (the shake detector's force: below 500, up to 900, above). */
enum class ShakeLevel { LIGHT, MEDIUM, HEAVY }

/** The sound each step of the lazy brain plays; STOP plays none. */
enum class VibrationType { STOP, SLEEP, SHAKE1FLYON1, SHAKE2LOOP1, SHAKE4LIGHT1FLYON1, SHAKE5LIGHT1LOOP1, SHAKE6LIGHT1FLYOFF1, SHAKE7MEDIUM1, SHAKE8HEAVY1 }
