package optional

/** An ad that may be absent. */
class AdOptional<T> private constructor(private val value: T?) {
    fun isPresent() = value != null
    fun get(): T = value!!

    companion object {
        fun <T> empty() = AdOptional<T>(null)
    }
}
