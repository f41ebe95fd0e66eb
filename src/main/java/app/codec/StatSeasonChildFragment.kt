/*
 * Converts a statSeason fragment between Apollo's response reader and writer and Kotlin data
 * classes. Each map reads fields in the order of its companion fields array, and each marshaller
 * writes them back by the same indexes. Tournament reads its __typename, then hands the same
 * reader to Fragments, which reads the spread fragment through
 * TournamentSeasonMatchFragmentReader. queryDocument holds the fragment's GraphQL text.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

data class StatSeasonChildFragment(
	val __typename: String,
	val id: String,
	val name: String,
	val tournament: Tournament
) {
	/**
	 * Uses the same field indexes as map; id goes through writeCustom because fields[1] is
	 * declared as a CustomTypeField of CustomType.ID.
	 */
	fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { it ->
		it.writeString(StatSeasonChildFragment.fields[0], __typename)
		it.writeCustom(StatSeasonChildFragment.fields[1] as
				ResponseField.CustomTypeField, id)
		it.writeString(StatSeasonChildFragment.fields[2], name)
		it.writeObject(StatSeasonChildFragment.fields[3], tournament.marshaller())
	}

	data class Tournament(
		val __typename: String,
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { it ->
			it.writeString(StatSeasonChildFragment.Tournament.fields[0], __typename)
			// Fragment data is written onto this same writer rather than as a nested object, so it
			// merges into the tournament's fields.
			fragments.marshaller().marshal(it)
		}

		data class Fragments(
			val tournamentSeasonMatchFramgnet: TournamentSeasonMatchFragment
		) {
			fun marshaller() = ResponseFieldMarshaller { it ->
				it.writeFragment(tournamentSeasonMatchFramgnet.marshaller())
            }

			companion object {
				private val fields = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

				/**
				 * The spread is read from the tournament's own reader; the !! throws if the
				 * response has no fragment data.
				 */
				fun map(reader: ResponseReader): Fragments = reader.run {
						val tournamentSeasonMatchFramgnet =
								readFragment(fields[0], TournamentSeasonMatchFragmentReader)!!
						Fragments(
							tournamentSeasonMatchFramgnet = tournamentSeasonMatchFramgnet
						)
				}
			}
		}

		companion object {
			private val fields = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

			fun map(reader: ResponseReader): Tournament = reader.run {
					val __typename = readString(fields[0])!!
					// Passing this same reader lets the fragment read its fields from the
					// tournament object itself.
					val fragments = Fragments.map(this)
					Tournament(
						__typename = __typename,
						fragments = fragments
					)
			}
		}
	}

	companion object {
		private val fields = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forCustomType("id", "id", null,
					false,
					CustomType.ID,
					null),
			ResponseField.forString("name", "name", null, false, null),
			ResponseField.forObject("tournament", "tournament", null, false, null)
		)

		val queryDocument: String = ("fragment StatSeasonChildFragment on statSeason {\n"
				 +  "  __typename\n"
				 +  "  id\n"
				 +  "  name\n"
				 +  "  tournament {\n"
				 +  "    __typename\n"
				 +  "    ...TournamentSeasonMatchFramgnet\n"
				 +  "  }\n"
				 +  "}")

		/**
		 * All four fields are non-null, so each !! throws a NullPointerException when the response
		 * lacks that value.
		 */
		fun map(reader: ResponseReader): StatSeasonChildFragment = reader.run {
				val __typename = readString(fields[0])!!
				val id = readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
				val name = readString(fields[2])!!
				// TournamentReader wraps Tournament.map in the function type that readObject
				// expects.
				val tournament = readObject(fields[3], TournamentReader)!!
				StatSeasonChildFragment(
					__typename = __typename,
					id = id,
					name = name,
					tournament = tournament
				)
		}
	}
}
