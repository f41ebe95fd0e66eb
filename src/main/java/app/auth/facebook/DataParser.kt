/*
 * Turns an Apollo response reader into TagNewsFeedQuery.Data by handing every read to
 * Data.fromReader.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataParser : ResponseFieldMapper<TagNewsFeedQuery.Data> {
    override fun map(responseReader: ResponseReader): TagNewsFeedQuery.Data =
        TagNewsFeedQuery.Data.fromReader(responseReader)
}
