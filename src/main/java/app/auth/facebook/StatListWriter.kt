/*
 * Writes a nullable list of stats to an Apollo list item writer, one object per element, and can
 * be passed as a (list, writer) function through Function2.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseWriter

internal object StatListWriter: Function2<List<GetPlayerByIdQuery.Stat?>?, ResponseWriter.ListItemWriter, Unit> {
    fun writeStatList(stats: List<GetPlayerByIdQuery.Stat?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, and a null stat passes a null marshaller to writeObject.
        if (stats!=null) {
            for (i in stats) {
                listItemWriter.writeObject(i?.marshaller())
            }
        }
    }

    override fun invoke(stats: List<GetPlayerByIdQuery.Stat?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        writeStatList(stats, listItemWriter)
    }
}
