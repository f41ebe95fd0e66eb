package prize

/** A prize row of the notification feed. */
data class Prize(val id: String, val title: String)
