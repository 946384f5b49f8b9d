package manualcontrol

/** The manual entry's place in the app: footerType is where the win check's "check next" returns. */
class ManualControlConfiguration(val footerType: Int)
