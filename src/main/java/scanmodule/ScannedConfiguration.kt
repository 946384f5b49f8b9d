package scanmodule

/**
 * The scanned tickets' place in the app: sourceKey is the destination whose results the list reads and to which a
 * scanned ticket's win check returns ("check next"); shareSource is the text that the list shares.
 */
class ScannedConfiguration(val sourceKey: Int, val shareSource: String)
