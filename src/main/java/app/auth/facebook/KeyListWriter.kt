package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseWriter

internal object KeyListWriter: Function2<List<GetPlayerByIdQuery.Nationality>?, ResponseWriter.ListItemWriter, Unit> {
    fun writeKeyList(keys: List<GetPlayerByIdQuery.Nationality>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items; elements are non-null, so every item supplies its own
        // marshaller.
        if (keys!=null) {
            for (i in keys) {
                listItemWriter.writeObject(i.marshaller())
            }
        }
    }

    override fun invoke(keys: List<GetPlayerByIdQuery.Nationality>?, listItemWriter: ResponseWriter.ListItemWriter) {
        writeKeyList(keys, listItemWriter)
    }
}
