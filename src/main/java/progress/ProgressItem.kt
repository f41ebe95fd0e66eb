package progress

/** The row shown while the next page loads. */
class ProgressItem
