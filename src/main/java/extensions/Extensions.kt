package extensions

/** A missing number counts as 0. */
fun Int?.orDefault(): Int = this ?: 0
