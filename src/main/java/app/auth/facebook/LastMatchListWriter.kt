/*
 * Writes a nullable list of last matches to an Apollo list item writer, one object per element,
 * and can be passed as a (list, writer) function through Function2.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LastMatchListWriter: Function2<List<GetPlayerByIdQuery.LastMatch?>?, ResponseWriter.ListItemWriter, Unit> {
    fun writeLastMatchList(matchs: List<GetPlayerByIdQuery.LastMatch?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // When the list is null nothing is written, and a null element sends a null marshaller to
        // writeObject.
        if (matchs!=null) {
            for (i in matchs) {
                listItemWriter.writeObject(i?.marshaller())
            }
        }
    }

    override fun invoke(matchs: List<GetPlayerByIdQuery.LastMatch?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        writeLastMatchList(matchs, listItemWriter)
    }
}
