/*
 * Start and stop hooks: onStart defaults to doing nothing, and onStop must be implemented.
 */
package app.auth.facebook

interface Callbacks {
    fun onStart() {
    }

    fun onStop()
}
