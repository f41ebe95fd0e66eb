/*
 * Declares the GraphQL query that loads one player's profile by id, together with its response
 * types and their field definitions. The runtime builds the request from QUERY_DOCUMENT and the
 * variables, which hold only playerId and are marshalled by PlayerIdWriter; the operation id is
 * the SHA-256 of the document text. DataResponseParser turns the response into Data. Each nested
 * type has a companion invoke that reads its fields through a reader object, and a marshaller that
 * writes them back under the same ResponseField entries. Many types share the companion's
 * TYPENAME, FRAGMENT, URL and ID_NAME entries, and types holding a spread fragment write it flat
 * beside their __typename through fragmentMarshaller.
 */
package app.auth.facebook

import app.codec.ApiCounters
import app.codec.ApiPerson
import app.codec.PlayerStatTeamMatchFragment
import app.codec.PlayerTeamFragment
import apitype.FieldPosition
import apitype.MatchWinner
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import app.apollo.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import type.CustomType

/**
 * A player's profile: names, pictures, position, current-tournament and career stats, stats by
 * year and team, last matches and clubs. Its readers and writers are the objects beside it
 * (FieldReaderA, ObjectReader*, NestedListReader*, TypeReader*, *ListWriter, PlayerIdWriter ...).
 */
class GetPlayerByIdQuery(private val playerId: String) : Query<GetPlayerByIdQuery.Data, GetPlayerByIdQuery.Data, Operation.Variables> {

    /**
     * PlayerIdWriter is handed the whole query rather than the id, and this accessor exposes the
     * private id outside the class.
     */
    fun playerId(): String = playerId

    /**
     * Transient keeps the anonymous variables object out of Java serialization.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // Writing is delegated to PlayerIdWriter, which receives the query itself, while valueMap
        // builds its one-entry map directly.
        override fun marshaller(): InputFieldMarshaller = PlayerIdWriter(this@GetPlayerByIdQuery)
        override fun valueMap(): Map<String, Any> = mapOf("playerId" to playerId)
    }

    override fun name(): OperationName = OPERATION_NAME
    /**
     * Hashes the UTF-8 bytes of the minified document with SHA-256 and renders them as 64
     * lowercase hex characters. Any change to the document or to an appended fragment changes the
     * id, and the hash is recomputed on every call.
     */
    override fun operationId(): String = QUERY_DOCUMENT.encodeUtf8().sha256().hex()
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun wrapData(data: Data?): Data? = data
    override fun variables(): Operation.Variables = variables
    /**
     * A new DataResponseParser is created on every call.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataResponseParser()

    /**
     * The two flags are passed to the composer unchanged, in the same order as in the other
     * operations.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val player: Player?) : Operation.Data {
        // A null player writes a null object under F[0].
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], player?.marshaller()) }

        companion object {
            /**
             * The arguments map binds the field's id argument to the operation variable playerId,
             * in the kind/variableName form the runtime uses to resolve argument values from the
             * variables.
             */
            private val F = arrayOf(
                ResponseField.forObject("player", "player", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "playerId")), true, null)
            )

            /**
             * player is optional, so a null field yields Data(null), but FieldReaderA returning
             * null for a present object throws through the !!.
             */
            operator fun invoke(reader: ResponseReader) = Data(reader.readObject(F[0]) { FieldReaderA(it)!! })
        }
    }

    data class Player(
        val __typename: String,
        val id: String,
        val name: String?,
        val firstName: String?,
        val lastName: String?,
        val avatar: Avatar,
        val fieldPosition: FieldPosition?,
        val dateOfBirth: String?,
        val picture: PlayerPicture,
        val nationality: List<Nationality>?,
        val stat: List<Stat?>?,
        val totalStat: TotalStat,
        val statByYearTeam: List<StatByYearTeam?>?,
        val lastMatches: List<LastMatch?>?,
        val careers: List<Career?>?
    ) {
        /**
         * Writes every field in F order; each index here must match the same index in F and in
         * invoke below.
         */
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], __typename)
            // F is typed as an array of ResponseField, so the id entry is cast back to the
            // CustomTypeField it was built as.
            w.writeCustom(F[1] as ResponseField.CustomTypeField, id)
            w.writeString(F[2], name)
            w.writeString(F[3], firstName)
            w.writeString(F[4], lastName)
            w.writeObject(F[5], avatar.marshaller())
            // The enum travels as its raw string: it is written here and read back through
            // safeValueOf.
            w.writeString(F[6], fieldPosition?.rawValue)
            w.writeString(F[7], dateOfBirth)
            w.writeObject(F[8], picture.marshaller())
            // Each list is written by a separate writer object. CareerListWriter, for one, writes
            // nothing for a null list and a null object for each null entry.
            w.writeList(F[9], nationality, NationalityListWriter)
            w.writeList(F[10], stat, StatListWriter)
            w.writeObject(F[11], totalStat.marshaller())
            w.writeList(F[12], statByYearTeam, StatByYearTeamListWriter)
            w.writeList(F[13], lastMatches, LastMatchListWriter)
            w.writeList(F[14], careers, CareerListWriter)
        }

        companion object {
            /**
             * Entries 0 (__typename), 1 (id), 5 (avatar), 8 (picture) and 11 (totalStat) are
             * non-optional, and the rest are optional. A new field needs the same index here, in
             * marshaller and in invoke.
             */
            private val F = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forObject("avatar", "avatar", null, false, null),
                ResponseField.forEnum("fieldPosition", "fieldPosition", null, true, null),
                ResponseField.forString("dateOfBirth", "dateOfBirth", null, true, null),
                ResponseField.forObject("picture", "picture", null, false, null),
                ResponseField.forList("nationality", "nationality", null, true, null),
                ResponseField.forList("stat", "stat", null, true, null),
                ResponseField.forObject("totalStat", "totalStat", null, false, null),
                ResponseField.forList("statByYearTeam", "statByYearTeam", null, true, null),
                ResponseField.forList("lastMatches", "lastMatches", null, true, null),
                ResponseField.forList("careers", "careers", null, true, null)
            )

            /**
             * The !! on __typename, id, avatar, picture and totalStat turns a null into an
             * exception. Only nationality also rejects null entries, through map { it!! }; stat,
             * statByYearTeam, lastMatches and careers keep them. For example, nationality [a,
             * null] throws, while careers [c, null] stays a two-item list.
             */
            operator fun invoke(reader: ResponseReader) = Player(
                __typename = reader.readString(F[0])!!,
                id = reader.readCustomType<String>(F[1] as ResponseField.CustomTypeField)!!,
                name = reader.readString(F[2]),
                firstName = reader.readString(F[3]),
                lastName = reader.readString(F[4]),
                avatar = reader.readObject(F[5]) { ListReaderNA(it)!! }!!,
                fieldPosition = reader.readString(F[6])?.let { FieldPosition.safeValueOf(it) },
                dateOfBirth = reader.readString(F[7]),
                picture = reader.readObject(F[8]) { ListReaderNE(it)!! }!!,
                nationality = reader.readList(F[9]) { NestedListReaderND(it)!! }?.map { it!! },
                stat = reader.readList(F[10]) { NestedListReaderNF(it)!! },
                totalStat = reader.readObject(F[11], ListReaderNH)!!,
                statByYearTeam = reader.readList(F[12]) { NestedListReaderNG(it)!! },
                lastMatches = reader.readList(F[13]) { NestedListReaderNC(it)!! },
                careers = reader.readList(F[14]) { NestedListReaderNB(it)!! }
            )
        }
    }

    /** An object with a picture url (the schema's main, under the alias url). */
    data class Avatar(val __typename: String, val url: String?) {
        /**
         * All three url holders write through urlMarshaller and read with URL, whose second entry
         * has response name url for the schema field main, matching the url: main alias in
         * PICTURE.
         */
        fun marshaller() = urlMarshaller(__typename, url)
        companion object { operator fun invoke(reader: ResponseReader) = Avatar(reader.readString(URL[0])!!, reader.readString(URL[1])) }
    }

    /**
     * Same shape as Avatar, kept as its own type for the player's picture field.
     */
    data class PlayerPicture(val __typename: String, val url: String?) {
        fun marshaller() = urlMarshaller(__typename, url)
        companion object { operator fun invoke(reader: ResponseReader) = PlayerPicture(reader.readString(URL[0])!!, reader.readString(URL[1])) }
    }

    /**
     * Same shape again, used for a nationality's picture.
     */
    data class NationalityPicture(val __typename: String, val url: String?) {
        fun marshaller() = urlMarshaller(__typename, url)
        companion object { operator fun invoke(reader: ResponseReader) = NationalityPicture(reader.readString(URL[0])!!, reader.readString(URL[1])) }
    }

    data class Nationality(val __typename: String, val picture: NationalityPicture) {
        /**
         * Writes __typename under the shared TYPENAME entry, then the non-optional picture object.
         */
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(TYPENAME, __typename); w.writeObject(F[0], picture.marshaller()) }

        companion object {
            private val F = arrayOf(ResponseField.forObject("picture", "picture", null, false, null))
            /**
             * A null picture throws through the outer !!.
             */
            operator fun invoke(reader: ResponseReader) = Nationality(reader.readString(TYPENAME)!!, reader.readObject(F[0]) { ObjectReaderKA(it)!! }!!)
        }
    }

    /** Fragment holders: the spread fragment's fields sit beside __typename. */
    data class TeamFragments(val playerTeamFragment: PlayerTeamFragment) {
        /**
         * The fragment's fields are written into the enclosing object, not into a child object.
         */
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeFragment(playerTeamFragment.marshaller()) }
        /**
         * Shared by the four team holders below; FRAGMENT is keyed by __typename, and the mapped
         * fragment is forced non-null.
         */
        companion object { fun read(reader: ResponseReader) = TeamFragments(reader.readFragment(FRAGMENT) { PlayerTeamFragment.map(it) }!!) }
    }

    /**
     * Has no reader of its own: SeasonInfo and SeasonSummary build it, each with a different
     * reader object.
     */
    data class SeasonFragments(val playerSeasonFragment: ApiPerson) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeFragment(playerSeasonFragment.marshaller()) }
    }

    data class CareerFragments(val statCareerFragment: ApiCounters) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeFragment(statCareerFragment.marshaller()) }
        /**
         * Used by both TotalStat and CareerStat, so both read the same fragment the same way.
         */
        companion object { fun read(reader: ResponseReader) = CareerFragments(reader.readFragment(FRAGMENT) { SecondObjectReaderA(it)!! }!!) }
    }

    /**
     * Built by Home and Away, which pass different reader objects for the same fragment.
     */
    data class MatchFragments(val playerStatTeamMatchFragment: PlayerStatTeamMatchFragment) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeFragment(playerStatTeamMatchFragment.marshaller()) }
    }

    /**
     * StatTeam, ItemTeam, TeamSummary and Team share one shape, __typename plus TeamFragments, and
     * all read through TeamFragments.read; only the type differs.
     */
    data class StatTeam(val __typename: String, val fragments: TeamFragments) {
        fun marshaller() = fragmentMarshaller(__typename, fragments.marshaller())
        companion object { operator fun invoke(reader: ResponseReader) = StatTeam(reader.readString(TYPENAME)!!, TeamFragments.read(reader)) }
    }

    data class ItemTeam(val __typename: String, val fragments: TeamFragments) {
        fun marshaller() = fragmentMarshaller(__typename, fragments.marshaller())
        companion object { operator fun invoke(reader: ResponseReader) = ItemTeam(reader.readString(TYPENAME)!!, TeamFragments.read(reader)) }
    }

    data class TeamSummary(val __typename: String, val fragments: TeamFragments) {
        fun marshaller() = fragmentMarshaller(__typename, fragments.marshaller())
        companion object { operator fun invoke(reader: ResponseReader) = TeamSummary(reader.readString(TYPENAME)!!, TeamFragments.read(reader)) }
    }

    data class Team(val __typename: String, val fragments: TeamFragments) {
        fun marshaller() = fragmentMarshaller(__typename, fragments.marshaller())
        companion object { operator fun invoke(reader: ResponseReader) = Team(reader.readString(TYPENAME)!!, TeamFragments.read(reader)) }
    }

    data class SeasonInfo(val __typename: String, val fragments: SeasonFragments) {
        fun marshaller() = fragmentMarshaller(__typename, fragments.marshaller())
        companion object {
            operator fun invoke(reader: ResponseReader) =
                SeasonInfo(reader.readString(TYPENAME)!!, SeasonFragments(reader.readFragment(FRAGMENT) { ObjectReaderPA(it)!! }!!))
        }
    }

    data class SeasonSummary(val __typename: String, val fragments: SeasonFragments) {
        fun marshaller() = fragmentMarshaller(__typename, fragments.marshaller())
        companion object {
            operator fun invoke(reader: ResponseReader) =
                SeasonSummary(reader.readString(TYPENAME)!!, SeasonFragments(reader.readFragment(FRAGMENT) { ObjectReaderOA(it)!! }!!))
        }
    }

    data class TotalStat(val __typename: String, val fragments: CareerFragments) {
        fun marshaller() = fragmentMarshaller(__typename, fragments.marshaller())
        companion object { operator fun invoke(reader: ResponseReader) = TotalStat(reader.readString(TYPENAME)!!, CareerFragments.read(reader)) }
    }

    data class CareerStat(val __typename: String, val fragments: CareerFragments) {
        fun marshaller() = fragmentMarshaller(__typename, fragments.marshaller())
        companion object { operator fun invoke(reader: ResponseReader) = CareerStat(reader.readString(TYPENAME)!!, CareerFragments.read(reader)) }
    }

    data class Home(val __typename: String, val fragments: MatchFragments) {
        fun marshaller() = fragmentMarshaller(__typename, fragments.marshaller())
        companion object {
            // ObjectReaderGA is passed directly as the reader function, while Away wraps its
            // reader in a lambda with !!.
            operator fun invoke(reader: ResponseReader) = Home(reader.readString(TYPENAME)!!, MatchFragments(reader.readFragment(FRAGMENT, ObjectReaderGA)!!))
        }
    }

    data class Away(val __typename: String, val fragments: MatchFragments) {
        fun marshaller() = fragmentMarshaller(__typename, fragments.marshaller())
        companion object {
            operator fun invoke(reader: ResponseReader) = Away(reader.readString(TYPENAME)!!, MatchFragments(reader.readFragment(FRAGMENT) { NestedObjectReaderA(it)!! }!!))
        }
    }

    /** A row of the player's stat in a team and season. */
    data class Stat(val __typename: String, val team: StatTeam?, val season: SeasonInfo?, val matchesPlayed: Int?, val goalsScored: Int?, val assists: Int?) {
        /**
         * team and season may be null, and are then written as null objects.
         */
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(TYPENAME, __typename)
            w.writeObject(F[0], team?.marshaller())
            w.writeObject(F[1], season?.marshaller())
            w.writeInt(F[2], matchesPlayed)
            w.writeInt(F[3], goalsScored)
            w.writeInt(F[4], assists)
        }

        companion object {
            private val F = arrayOf(
                ResponseField.forObject("team", "team", null, true, null),
                ResponseField.forObject("season", "season", null, true, null),
                ResponseField.forInt("matchesPlayed", "matchesPlayed", null, true, null),
                ResponseField.forInt("goalsScored", "goalsScored", null, true, null),
                ResponseField.forInt("assists", "assists", null, true, null)
            )

            /**
             * Positional arguments follow the constructor order: __typename, team, season, then
             * the three counts.
             */
            operator fun invoke(reader: ResponseReader) = Stat(
                reader.readString(TYPENAME)!!, reader.readObject(F[0]) { ObjectReaderHB(it)!! }, reader.readObject(F[1]) { ObjectReaderHA(it)!! },
                reader.readInt(F[2]), reader.readInt(F[3]), reader.readInt(F[4])
            )
        }
    }

    data class Season(val __typename: String, val name: String?, val shortName: String?) {
        /**
         * A season here is read as plain name strings, not through a fragment.
         */
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(TYPENAME, __typename); w.writeString(F[0], name); w.writeString(F[1], shortName) }

        companion object {
            private val F = arrayOf(
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("shortName", "shortName", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = Season(reader.readString(TYPENAME)!!, reader.readString(F[0]), reader.readString(F[1]))
        }
    }

    /** A stat row of a year's team. */
    data class Item(val __typename: String, val team: Team, val season: Season, val matchesPlayed: Int?, val goalsScored: Int?, val assists: Int?) {
        /**
         * team and season are non-optional here, unlike in Stat, so they are written without ?.
         */
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(TYPENAME, __typename)
            w.writeObject(F[0], team.marshaller())
            w.writeObject(F[1], season.marshaller())
            w.writeInt(F[2], matchesPlayed)
            w.writeInt(F[3], goalsScored)
            w.writeInt(F[4], assists)
        }

        companion object {
            private val F = arrayOf(
                ResponseField.forObject("team", "team", null, false, null),
                ResponseField.forObject("season", "season", null, false, null),
                ResponseField.forInt("matchesPlayed", "matchesPlayed", null, true, null),
                ResponseField.forInt("goalsScored", "goalsScored", null, true, null),
                ResponseField.forInt("assists", "assists", null, true, null)
            )

            /**
             * A null team or season throws through !!.
             */
            operator fun invoke(reader: ResponseReader) = Item(
                reader.readString(TYPENAME)!!, reader.readObject(F[0], ObjectReaderRB)!!, reader.readObject(F[1], ObjectReaderRA)!!,
                reader.readInt(F[2]), reader.readInt(F[3]), reader.readInt(F[4])
            )
        }
    }

    /** A year's teams, each with its stat rows. */
    data class TeamStat(val __typename: String, val items: List<Item?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(TYPENAME, __typename)
            // The inline list writer does nothing for a null list and writes a null object for
            // each null item.
            w.writeList(F[0], items) { list, lw -> list?.forEach { lw.writeObject(it?.marshaller()) } }
        }

        companion object {
            private val F = arrayOf(ResponseField.forList("items", "items", null, true, null))
            /**
             * Each item is read straight into Item, so null items stay null in the list.
             */
            operator fun invoke(reader: ResponseReader) =
                TeamStat(reader.readString(TYPENAME)!!, reader.readList(F[0]) { it.readObject { r -> Item(r) } })
        }
    }

    /**
     * Nests lists two deep: a year holds teams, and each team holds its stat rows.
     */
    data class StatByYearTeam(val __typename: String, val year: Int?, val teams: List<TeamStat?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(TYPENAME, __typename)
            w.writeInt(F[0], year)
            w.writeList(F[1], teams) { list, lw -> list?.forEach { lw.writeObject(it?.marshaller()) } }
        }

        companion object {
            private val F = arrayOf(
                ResponseField.forInt("year", "year", null, true, null),
                ResponseField.forList("teams", "teams", null, true, null)
            )

            operator fun invoke(reader: ResponseReader) = StatByYearTeam(
                reader.readString(TYPENAME)!!, reader.readInt(F[0]), reader.readList(F[1]) { it.readObject { r -> TeamStat(r) } }
            )
        }
    }

    /**
     * season is the only non-optional field; scheduledAtStamp is a Long.
     */
    data class Match(val __typename: String, val winner: MatchWinner?, val home: Home?, val away: Away?, val season: SeasonSummary, val scheduledAtStamp: Long?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(TYPENAME, __typename)
            w.writeString(F[0], winner?.rawValue)
            w.writeObject(F[1], home?.marshaller())
            w.writeObject(F[2], away?.marshaller())
            w.writeObject(F[3], season.marshaller())
            w.writeLong(F[4], scheduledAtStamp)
        }

        companion object {
            private val F = arrayOf(
                ResponseField.forEnum("winner", "winner", null, true, null),
                ResponseField.forObject("home", "home", null, true, null),
                ResponseField.forObject("away", "away", null, true, null),
                ResponseField.forObject("season", "season", null, false, null),
                ResponseField.forLong("scheduledAtStamp", "scheduledAtStamp", null, true, null)
            )

            /**
             * A null winner string gives a null winner; any other string goes through safeValueOf.
             */
            operator fun invoke(reader: ResponseReader) = Match(
                reader.readString(TYPENAME)!!, reader.readString(F[0])?.let { MatchWinner.safeValueOf(it) },
                reader.readObject(F[1]) { ObjectReaderJB(it)!! }, reader.readObject(F[2]) { ObjectReaderJA(it)!! },
                reader.readObject(F[3], ObjectReaderJC)!!, reader.readLong(F[4])
            )
        }
    }

    /** The player's own numbers in a match. */
    data class MatchStat(
        val __typename: String,
        val goalsScored: Int?,
        val assists: Int?,
        val offsides: Int?,
        val shotsOnGoal: Int?,
        val yellowCards: Int?,
        val yellowRedCards: Int?,
        val redCards: Int?,
        val shotsFacedSaved: Int?,
        val goalsConceded: Int?,
        val foulsCommitted: Int?
    ) {
        /**
         * Recomputed on each access and listed in the same order as the names in F, so index i
         * pairs a value with its field: index 2 is offsides and index 9 is foulsCommitted.
         */
        private val values get() = listOf(goalsScored, assists, offsides, shotsOnGoal, yellowCards, yellowRedCards, redCards, shotsFacedSaved, goalsConceded, foulsCommitted)

        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(TYPENAME, __typename)
            // Writes each count under the field at the same index.
            values.forEachIndexed { i, value -> w.writeInt(F[i], value) }
        }

        companion object {
            /**
             * Ten optional Int fields built from their names, with response name and schema name
             * the same.
             */
            private val F = listOf("goalsScored", "assists", "offsides", "shotsOnGoal", "yellowCards", "yellowRedCards", "redCards", "shotsFacedSaved", "goalsConceded", "foulsCommitted")
                .map { ResponseField.forInt(it, it, null, true, null) }

            operator fun invoke(reader: ResponseReader): MatchStat {
                // Reads all ten counts in F order before __typename; v[0] is goalsScored and v[9]
                // is foulsCommitted, passed to the constructor in that order.
                val v = F.map { reader.readInt(it) }
                return MatchStat(reader.readString(TYPENAME)!!, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9])
            }
        }
    }

    /**
     * match is required, while stat and team may be null.
     */
    data class LastMatch(val __typename: String, val match: Match, val stat: MatchStat?, val team: TeamSummary?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(TYPENAME, __typename)
            w.writeObject(F[0], match.marshaller())
            w.writeObject(F[1], stat?.marshaller())
            w.writeObject(F[2], team?.marshaller())
        }

        companion object {
            private val F = arrayOf(
                ResponseField.forObject("match", "match", null, false, null),
                ResponseField.forObject("stat", "stat", null, true, null),
                ResponseField.forObject("team", "team", null, true, null)
            )

            /**
             * ObjectReaderIA reads the match directly, and a null match throws.
             */
            operator fun invoke(reader: ResponseReader) = LastMatch(
                reader.readString(TYPENAME)!!, reader.readObject(F[0], ObjectReaderIA)!!, reader.readObject(F[1]) { ObjectReaderIB(it)!! }, reader.readObject(F[2]) { ObjectReaderIC(it)!! }
            )
        }
    }

    data class TeamLoanIn(val __typename: String, val id: String, val name: String?) {
        /**
         * The id is written as a plain string under ID_NAME, not as the ID custom type used for
         * Player.id.
         */
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(TYPENAME, __typename); w.writeString(ID_NAME[0], id); w.writeString(ID_NAME[1], name) }
        /**
         * A null id throws through !!, and a null name is kept.
         */
        companion object { operator fun invoke(reader: ResponseReader) = TeamLoanIn(reader.readString(TYPENAME)!!, reader.readString(ID_NAME[0])!!, reader.readString(ID_NAME[1])) }
    }

    /**
     * Same shape as TeamLoanIn, used for the loan-out club.
     */
    data class TeamLoanOut(val __typename: String, val id: String, val name: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(TYPENAME, __typename); w.writeString(ID_NAME[0], id); w.writeString(ID_NAME[1], name) }
        companion object { operator fun invoke(reader: ResponseReader) = TeamLoanOut(reader.readString(TYPENAME)!!, reader.readString(ID_NAME[0])!!, reader.readString(ID_NAME[1])) }
    }

    /** A club of the player's career. */
    data class Career(
        val __typename: String,
        val team: ItemTeam?,
        val jerseyNumber: Int?,
        val teamLoanIn: TeamLoanIn?,
        val teamLoanOut: TeamLoanOut?,
        val stat: CareerStat?,
        val active: Boolean?
    ) {
        /**
         * Absent optional objects write null; active is a nullable Boolean.
         */
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(TYPENAME, __typename)
            w.writeObject(F[0], team?.marshaller())
            w.writeInt(F[1], jerseyNumber)
            w.writeObject(F[2], teamLoanIn?.marshaller())
            w.writeObject(F[3], teamLoanOut?.marshaller())
            w.writeObject(F[4], stat?.marshaller())
            w.writeBoolean(F[5], active)
        }

        companion object {
            private val F = arrayOf(
                ResponseField.forObject("team", "team", null, true, null),
                ResponseField.forInt("jerseyNumber", "jerseyNumber", null, true, null),
                ResponseField.forObject("teamLoanIn", "teamLoanIn", null, true, null),
                ResponseField.forObject("teamLoanOut", "teamLoanOut", null, true, null),
                ResponseField.forObject("stat", "stat", null, true, null),
                ResponseField.forBoolean("active", "active", null, true, null)
            )

            /**
             * TypeReaderB, C, D and A read team, loan-in, loan-out and stat, in that order.
             */
            operator fun invoke(reader: ResponseReader) = Career(
                reader.readString(TYPENAME)!!, reader.readObject(F[0]) { TypeReaderB(it)!! }, reader.readInt(F[1]),
                reader.readObject(F[2]) { TypeReaderC(it)!! }, reader.readObject(F[3]) { TypeReaderD(it)!! }, reader.readObject(F[4]) { TypeReaderA(it)!! }, reader.readBoolean(F[5])
            )
        }
    }

    companion object {
        /**
         * Shared non-optional __typename entry, used by most nested types.
         */
        private val TYPENAME = ResponseField.forString("__typename", "__typename", null, false, null)
        /**
         * Fragment entry keyed by __typename, shared by every fragment holder.
         */
        private val FRAGMENT = ResponseField.forFragment("__typename", "__typename", null)
        /**
         * URL[0] is TYPENAME itself, and URL[1] reads and writes the alias url for the schema
         * field main.
         */
        private val URL = arrayOf(TYPENAME, ResponseField.forString("url", "main", null, true, null))
        /**
         * id is non-optional and name is optional.
         */
        private val ID_NAME = arrayOf(ResponseField.forString("id", "id", null, false, null), ResponseField.forString("name", "name", null, true, null))

        private fun urlMarshaller(typename: String, url: String?) = ResponseFieldMarshaller { w -> w.writeString(URL[0], typename); w.writeString(URL[1], url) }

        /**
         * Writes __typename, then lets the fragment's marshaller write into the same writer, so
         * the fragment fields end up flat in the object.
         */
        private fun fragmentMarshaller(typename: String, fragments: ResponseFieldMarshaller) =
            ResponseFieldMarshaller { w -> w.writeString(TYPENAME, typename); fragments.marshal(w) }

        /**
         * Selection text pasted in for avatar, picture and the nationality picture; the alias must
         * stay url for URL[1] to find the value.
         */
        private const val PICTURE = "{\n    __typename\n    url: main\n  }"
        /**
         * Selection used for every team field, each one spreading PlayerTeamFragment.
         */
        private const val TEAM = "{\n    __typename\n    ...PlayerTeamFragment\n  }"

        /**
         * Public, and also hashed by operationId. The QUERY_DOCUMENT texts of four fragment types
         * are appended, joined by newlines, so the spreads in the operation resolve within one
         * document.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetPlayerById(\$playerId: ID!) {\n" +
                "  player(id: \$playerId) {\n" +
                "    __typename\n    id\n    name\n    firstName\n    lastName\n" +
                "    avatar $PICTURE\n    fieldPosition\n    dateOfBirth\n    picture $PICTURE\n" +
                "    nationality {\n      __typename\n      picture $PICTURE\n    }\n" +
                "    stat {\n      __typename\n      team $TEAM\n      season {\n        __typename\n        ...PlayerSeasonFragment\n      }\n      matchesPlayed\n      goalsScored\n      assists\n    }\n" +
                "    totalStat {\n      __typename\n      ...StatCareerFragment\n    }\n" +
                "    statByYearTeam {\n      __typename\n      year\n      teams {\n        __typename\n        items {\n          __typename\n          team $TEAM\n          season {\n            __typename\n            name\n            shortName\n          }\n          matchesPlayed\n          goalsScored\n          assists\n        }\n      }\n    }\n" +
                "    lastMatches {\n      __typename\n      match {\n        __typename\n        winner\n" +
                "        home {\n          __typename\n          ...PlayerStatTeamMatchFragment\n        }\n        away {\n          __typename\n          ...PlayerStatTeamMatchFragment\n        }\n" +
                "        season {\n          __typename\n          ...PlayerSeasonFragment\n        }\n        scheduledAtStamp\n      }\n" +
                "      stat {\n        __typename\n        goalsScored\n        assists\n        offsides\n        shotsOnGoal\n        yellowCards\n        yellowRedCards\n        redCards\n        shotsFacedSaved\n        goalsConceded\n        foulsCommitted\n      }\n" +
                "      team $TEAM\n    }\n" +
                "    careers {\n      __typename\n      team $TEAM\n      jerseyNumber\n      teamLoanIn {\n        __typename\n        id\n        name\n      }\n      teamLoanOut {\n        __typename\n        id\n        name\n      }\n      stat {\n        __typename\n        ...StatCareerFragment\n      }\n      active\n    }\n" +
                "  }\n}\n" +
                PlayerTeamFragment.QUERY_DOCUMENT + "\n" + ApiPerson.QUERY_DOCUMENT + "\n" + ApiCounters.QUERY_DOCUMENT + "\n" +
                PlayerStatTeamMatchFragment.QUERY_DOCUMENT
        )

        /**
         * The name reported to the runtime, the same as the operation name in the document.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name() = "GetPlayerById"
        }
    }
}
