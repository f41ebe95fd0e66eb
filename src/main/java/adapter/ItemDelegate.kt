/*
 * Another name for the delegate library's AdapterDelegate over list type T.
 */
package adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

typealias ItemDelegate<T> = AdapterDelegate<T>
