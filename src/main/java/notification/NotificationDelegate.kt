package notification

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import errors.ErrorDelegate

/** The error row with its notify-us action (errors.ErrorDelegate), for adapters over List<Any>. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun NotificationDelegate(onNotify: (String) -> Unit) = ErrorDelegate(onNotify) as AdapterDelegate<List<Any>>
