/*
 * Wraps a value with its load status, an optional error, the inputs that produced it, paging info
 * and a flag for its origin. The companion offers one factory for each of the four states.
 */
package app.auth.facebook

import paging.PageInfo

data class Resource<out T>(
    val status: Status,
    val data: T? = null, val error: Throwable? = null,
    val inputData: Map<Any, Any>? = null,
    val isFromDataBase: Boolean = false,
    val pageInfo: PageInfo? = null
) {
    companion object {

        fun <T> empty(data: T? = null): Resource<T> {
            return Resource(Status.EMPTY, data)
        }

        fun <T> success(
            data: T?, inputData: Map<Any, Any>, pageInfo: PageInfo? = null,
            isFromDataBase: Boolean = false
        ):
                Resource<T> {
            return Resource(Status.SUCCESS, data, null,
                inputData, isFromDataBase, pageInfo)
        }

        /**
         * The input map is chosen in a fixed order: inputData first, then extras, then params. For
         * example, with inputData null and extras given, extras is stored.
         */
        fun <T> error(error: Throwable?, data: T? = null, inputData: Map<Any, Any>? = null, extras: Map<Any, Any>? = null, params: Map<Any, Any>? = null): Resource<T> {
            return Resource(Status.ERROR, data, error,
                inputData ?: extras ?: params, true, null)
        }

        fun <T> loading(): Resource<T> {
            return Resource(Status.LOADING)
        }
    }
}
