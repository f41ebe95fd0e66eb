/*
 * Converts a match's id and its list of betting-odds entries between a response reader and a
 * marshaller, and hands each entry to BettingMatchOddsEntryFragment. The object is built by
 * calling the companion with a reader, like a constructor. __typename and id are required, while
 * the list may be null.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/** The StatMatchBettingOddsFragment selection on statMatch: the match id and its odds entries. */
data class StatMatchBettingOddsFragment(
    val __typename: String,
    val id: String,
    val bettingOdds: List<BettingMatchOddsEntryFragment>?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        // id is declared with the ID custom type, so it is written through writeCustom with the
        // cast field.
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
        writer.writeList(fields[2], bettingOdds) { items, list -> items?.forEach { list.writeObject(it.marshaller()) } }
    }

    companion object {
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forList("bettingOdds", "bettingOdds", null, true, null)
        )

        /**
         * Throws when __typename or id is missing. filterNotNull drops null entries, so a list of
         * four entries with one null reads back as three.
         */
        operator fun invoke(reader: ResponseReader) = StatMatchBettingOddsFragment(
            __typename = reader.readString(fields[0])!!,
            id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            bettingOdds = reader.readList(fields[2]) { item -> item.readObject { BettingMatchOddsEntryFragment.map(it) } }
                ?.filterNotNull()
        )
    }
}
