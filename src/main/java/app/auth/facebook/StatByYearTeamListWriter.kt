/*
 * Writes a nullable list of StatByYearTeam entries to an Apollo list item writer, one object per
 * element, and can be passed as a (list, writer) function through Function2.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseWriter

internal object StatByYearTeamListWriter: Function2<List<GetPlayerByIdQuery.StatByYearTeam?>?, ResponseWriter.ListItemWriter, Unit> {
    fun writeStatByYearTeamList(entries: List<GetPlayerByIdQuery.StatByYearTeam?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list produces no writes at all, and each null entry passes a null marshaller to
        // writeObject.
        if (entries!=null) {
            for (i in entries) {
                listItemWriter.writeObject(i?.marshaller())
            }
        }
    }

    override fun invoke(entries: List<GetPlayerByIdQuery.StatByYearTeam?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        writeStatByYearTeamList(entries, listItemWriter)
    }
}
