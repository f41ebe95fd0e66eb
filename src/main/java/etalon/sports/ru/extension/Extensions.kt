package etalon.sports.ru.extension

import android.content.Context
import android.util.Log

/** The store that installed the app, as the installer's package name, or "unknown". */
@Suppress("DEPRECATION")
fun Context.appStoreName(): String = packageManager.getInstallerPackageName(packageName) ?: "unknown"

fun Boolean.toFlag(): Int = if (this) 1 else 0

fun Throwable.logError() {
    Log.e("App", message, this)
}

@JvmName("logErrorOf")
fun logError(throwable: Throwable) = throwable.logError()

fun logException(throwable: Throwable) = throwable.logError()

fun logThrowable(throwable: Throwable) = throwable.logError()

fun Throwable.reportError() = logError()

@JvmName("reportErrorOf")
fun reportError(throwable: Throwable) = throwable.logError()

fun Throwable.handleError() = logError()

fun Throwable.handleException() = logError()

fun Int.isPositive(): Boolean = this > 0

fun Int?.orZero(): Int = this ?: 0

fun Int?.toIntOrZero(): Int = this ?: 0

/** Runs [block] with both values when neither is null; null otherwise. */
inline fun <A : Any, B : Any, R> safeLet(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null

@JvmName("safeLetWith")
inline fun <A : Any, B : Any, R> A?.safeLet(second: B?, block: (A, B) -> R): R? = safeLet(this, second, block)

inline fun <A : Any, B : Any, R> letBoth(first: A?, second: B?, block: (A, B) -> R): R? = safeLet(first, second, block)

inline fun <A : Any, B : Any, R> whenBothSides(first: A?, second: B?, block: (A, B) -> R): R? = safeLet(first, second, block)

/** Puts [item] at the top of the list. */
fun MutableList<Any>.addItem(item: Any) = add(0, item)

fun MutableList<Any>.putItem(item: Any) = add(0, item)

/** The video id of a YouTube link (youtu.be/ID, watch?v=ID, embed/ID), or null. */
fun String.toYoutubeVideoId(): String? =
    Regex("(?:youtu\\.be/|[?&]v=|/embed/|/shorts/)([A-Za-z0-9_-]{11})").find(this)?.groupValues?.get(1)
