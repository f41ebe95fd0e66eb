/*
 * Maps one match of a match list between a response reader and a marshaller, and holds the text of
 * this fragment with every fragment it reaches. map reads nine fields by position from fields and
 * hands home, away, season and each odds entry to their own fragment classes. marshaller writes
 * them back in the same order. mapList and writeList let parent fragments read or write a whole
 * list of matches through this class. Only __typename and id are required.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/** The StatMatchFragment selection on statMatch: a match of a match list, with its odds. */
data class StatMatchFragment(
    val __typename: String,
    val id: String,
    val status: String?,
    val currentMinute: Int?,
    val scheduledAtStamp: Long?,
    val home: StatTeamMatchFragment?,
    val away: StatTeamMatchFragment?,
    val season: StatSeasonChildFragment?,
    val bettingOdds: List<BettingMatchOddsEntryFragment>?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        // The cast holds because fields[1] is built with forCustomType; changing that entry would
        // make this cast and the one in map fail.
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
        writer.writeString(fields[2], status)
        writer.writeInt(fields[3], currentMinute)
        // Written as a Long to match readLong in map.
        writer.writeLong(fields[4], scheduledAtStamp)
        writer.writeObject(fields[5], home?.marshaller())
        writer.writeObject(fields[6], away?.marshaller())
        writer.writeObject(fields[7], season?.marshaller())
        // A null list is passed on as null, and items?. then skips the loop.
        writer.writeList(fields[8], bettingOdds) { items, list -> items?.forEach { list.writeObject(it.marshaller()) } }
    }

    /**
     * The ${'$'} escape puts a literal $linkType into the bookmaker url selection. Any operation
     * that includes DEFINITIONS therefore has to declare a linkType variable.
     */
    companion object {
        /** The definitions of this fragment and the fragments it spreads, for documents that use it. */
        val DEFINITIONS = """
fragment StatMatchFragment on statMatch {
  __typename
  id
  status
  currentMinute
  scheduledAtStamp
  home {
    __typename
    ...StatTeamMatchFragment
  }
  away {
    __typename
    ...StatTeamMatchFragment
  }
  season {
    __typename
    ...StatSeasonChildFragment
  }
  bettingOdds {
    __typename
    ...BettingMatchOddsEntryFragment
  }
}
fragment StatTeamMatchFragment on statTeamMatch {
  __typename
  team {
    __typename
    ...StatTeamChildFragment
  }
  score
  penaltyScore
}
fragment StatTeamChildFragment on statTeam {
  __typename
  id
  name
  logo {
    __typename
    main
  }
  kit {
    __typename
    main
  }
  lastFive {
    __typename
    pointsDiff
  }
}
fragment StatSeasonChildFragment on statSeason {
  __typename
  id
  name
  tournament {
    __typename
    ...TournamentSeasonMatchFramgnet
  }
}
fragment TournamentSeasonMatchFramgnet on statTournament {
  __typename
  name
  country {
    __typename
    picture(productType: TRIBUNA, format: PNG) {
      __typename
      main
    }
  }
}
fragment BettingMatchOddsEntryFragment on BettingMatchOddsEntry {
  __typename
  hxa {
    __typename
    ...BettingMatchOdsHXAFramgent
  }
  bookmaker {
    __typename
    ...BettingBookmakerFragment
  }
}
fragment BettingMatchOdsHXAFramgent on BettingMatchOddsHXA {
  __typename
  h
  x
  a
}
fragment BettingBookmakerFragment on BettingBookmaker {
  __typename
  id
  matchWidget {
    __typename
    logo {
      __typename
      url
      width
      height
    }
    url(linkType: ${'$'}linkType)
    bonusButton
    bonusButtonText
    bonusNoOddsText
    primaryColor
    secondaryColor
  }
}
"""

        /**
         * Positions 0 to 8 are shared by map and marshaller, so an entry cannot move without
         * updating both.
         */
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("status", "status", null, true, null),
            ResponseField.forInt("currentMinute", "currentMinute", null, true, null),
            ResponseField.forLong("scheduledAtStamp", "scheduledAtStamp", null, true, null),
            ResponseField.forObject("home", "home", null, true, null),
            ResponseField.forObject("away", "away", null, true, null),
            ResponseField.forObject("season", "season", null, true, null),
            ResponseField.forList("bettingOdds", "bettingOdds", null, true, null)
        )

        /**
         * Throws when __typename or id is missing. For example, a bettingOdds list of three
         * entries, one of them null, maps to two entries; a missing list stays null.
         */
        fun map(reader: ResponseReader) = StatMatchFragment(
            __typename = reader.readString(fields[0])!!,
            id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            status = reader.readString(fields[2]),
            currentMinute = reader.readInt(fields[3]),
            scheduledAtStamp = reader.readLong(fields[4]),
            home = reader.readObject(fields[5]) { StatTeamMatchFragment.map(it) },
            away = reader.readObject(fields[6]) { StatTeamMatchFragment.map(it) },
            season = reader.readObject(fields[7]) { StatSeasonChildFragment.map(it) },
            bettingOdds = reader.readList(fields[8]) { item -> item.readObject { BettingMatchOddsEntryFragment.map(it) } }
                ?.filterNotNull()
        )

        /** Reads a list of matches. */
        fun mapList(reader: ResponseReader, field: ResponseField): List<StatMatchFragment>? =
            reader.readList(field) { item -> item.readObject { map(it) } }?.filterNotNull()

        /**
         * Counterpart of mapList. Each match is written as an object through its own marshaller,
         * and a null list is passed on as null.
         */
        fun writeList(writer: com.apollographql.apollo.api.internal.ResponseWriter, field: ResponseField, matches: List<StatMatchFragment>?) =
            writer.writeList(field, matches) { items, list -> items?.forEach { list.writeObject(it.marshaller()) } }
    }
}
