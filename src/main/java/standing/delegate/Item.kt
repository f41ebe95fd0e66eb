package standing.delegate

/** A row that ItemDelegate shows with its fixed layout. */
class Item
