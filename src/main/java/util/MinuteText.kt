package util

/** A minute given as text, as a number; 0 when missing or not a number. */
fun String?.orDefault(): Int = this?.toIntOrNull() ?: 0
