/*
 * Writes a nullable list of careers to an Apollo list item writer, one object per element, and can
 * be passed as a (list, writer) function because it implements Function2.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CareerListWriter: Function2<List<GetPlayerByIdQuery.Career?>?, ResponseWriter.ListItemWriter, Unit> {
    fun writeCareerList(items: List<GetPlayerByIdQuery.Career?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, while a null element passes a null marshaller to
        // writeObject.
        if (items!=null) {
            for (i in items) {
                listItemWriter.writeObject(i?.marshaller())
            }
        }
    }

    override fun invoke(items: List<GetPlayerByIdQuery.Career?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        writeCareerList(items, listItemWriter)
    }
}
