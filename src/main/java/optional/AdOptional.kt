/*
 * Wraps an ad that may be absent; get throws NoSuchElementException when empty, so check isPresent
 * first.
 */
package optional

/** An ad that may have loaded. */
class AdOptional<T : Any> private constructor(private val value: T?) {
    fun isPresent() = value != null

    fun get(): T = value ?: throw NoSuchElementException("No ad")

    companion object {
        fun <T : Any> empty() = AdOptional<T>(null)

        fun <T : Any> of(value: T) = AdOptional(value)
    }
}
