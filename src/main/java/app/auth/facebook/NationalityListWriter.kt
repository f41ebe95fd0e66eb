/*
 * Writes a player's nationalities into an Apollo response list, each as an object through its own
 * marshaller, and writes no items for a null list. invoke hands on to writeNationalityList, so the
 * object also works as a two-argument function.
 */
package app.auth.facebook

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NationalityListWriter: Function2<List<GetPlayerByIdQuery.Nationality>?, ResponseWriter.ListItemWriter, Unit> {
    fun writeNationalityList(nationalities: List<GetPlayerByIdQuery.Nationality>?, listItemWriter: ResponseWriter.ListItemWriter) {
        if (nationalities!=null) {
            for (i in nationalities) {
                listItemWriter.writeObject(i.marshaller())
            }
        }
    }

    override fun invoke(nationalities: List<GetPlayerByIdQuery.Nationality>?, listItemWriter: ResponseWriter.ListItemWriter) {
        writeNationalityList(nationalities, listItemWriter)
    }
}
