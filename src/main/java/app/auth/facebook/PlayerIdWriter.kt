/*
 * Marshals the query's input variables by writing its playerId under the name "playerId" as the
 * custom scalar CustomType.ID, taken from the query it wraps.
 */
package app.auth.facebook

import type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PlayerIdWriter(private val query: GetPlayerByIdQuery): InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("playerId", CustomType.ID, query.playerId())
    }
}
