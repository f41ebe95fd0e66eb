/*
 * Acts as a ResponseFieldMapper that builds the query's Data object from a response reader by
 * delegating to Data.invoke.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseParser: ResponseFieldMapper<GetPlayerByIdQuery.Data> {
    override fun map(responseReader: ResponseReader): GetPlayerByIdQuery.Data {
        return GetPlayerByIdQuery.Data.invoke(responseReader)
    }
}
