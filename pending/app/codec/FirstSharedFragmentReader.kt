package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a SharedFragment from the response.
internal object FirstSharedFragmentReader : (ResponseReader) -> SharedFragment {
    /**
     * Delegates to SharedFragment.map so it can be passed as a reader function.
     */
    override fun invoke(reader: ResponseReader): SharedFragment {
        return SharedFragment.map(reader)
    }
}
