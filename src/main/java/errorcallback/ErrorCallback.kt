package errorcallback

/** What handleError tells a screen about an error. */
interface ErrorCallback {
    fun onNetworkError()
    fun onHttpError()
    fun onError()
}
