package widgets

/** The feed's first row on its first page for a signed-in reader. */
class AdStrings
