package etalon.sports.ru.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

// Timestamps are in seconds, as the server sends them; texts are in the device's zone and language.

private fun Long.format(pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(TimeUnit.SECONDS.toMillis(this)))

/** "25.12.2026" */
@JvmName("formatDateOf")
fun formatDate(timestamp: Long): String = timestamp.format("dd.MM.yyyy")

fun Long.formatDate(): String = formatDate(this)

/** "25.12.2026 20:45" */
fun Long.formatDateTime(): String = format("dd.MM.yyyy HH:mm")

fun Long.toDisplayDate(): String = formatDateTime()

/** Day of the month: "25" */
fun Long.formatDay(): String = format("dd")

/** Short month name: "déc." in French, "Dec" in English */
fun Long.formatMonth(): String = format("MMM")

fun Long.toMonthText(): String = formatMonth()

/** "20:45" */
fun Long.formatTime(): String = format("HH:mm")

fun Long.toTimeText(): String = formatTime()

fun Long.statusLabel(): String = formatTime()

/** Kick-off time of a match: "20:45" */
fun formatMatchTime(timestamp: Long): String = timestamp.formatTime()

/** "25.12 20:45" */
fun formatMatchDate(timestamp: Long): String = timestamp.format("dd.MM HH:mm")

/** "25.12" */
fun Long.toDateText(): String = format("dd.MM")

/** Whole hours and the remaining minutes from [now] to [start]. */
fun hoursAndMinutesBetween(start: Long, now: Long): Pair<Long, Long> {
    val seconds = start - now
    return TimeUnit.SECONDS.toHours(seconds) to TimeUnit.SECONDS.toMinutes(seconds) % 60
}

fun Long.millisToSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(this)

fun Long.toTimestamp(): Long = millisToSeconds()

/** The zone's offset from UTC now, in seconds. */
fun TimeZone.utcOffset(): Int = getOffset(System.currentTimeMillis()) / 1000
