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
