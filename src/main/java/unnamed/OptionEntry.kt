package unnamed

/**
 * One option of a command as PackageSafetyChecker.extractOptions reads it: the flag and its short
 * description.
 */
data class OptionEntry(val flag: String, val description: String)
