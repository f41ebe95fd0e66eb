package placeholder

/** The row an empty list shows. */
object PlaceholderModel
