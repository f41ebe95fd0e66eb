/*
 * Builds one GraphQL query that fetches a season's team standings for a single group, and maps the
 * response into typed objects and back. The constructor's id and groupName feed the variables
 * object. That object writes them into the request and exposes them by name, so the argument maps
 * in the field tables can refer to them. Parsing starts at responseFieldMapper, which calls
 * Data.fromResponse. Each class then reads its fields in the order of its RESPONSE_FIELDS array
 * and hands nested objects down to StatTeamStandingLine for every row of the total, home and away
 * tables. Each marshaller walks the same path in reverse, writing the fields in the same order.
 */
package app.auth.facebook

import app.codec.StatTeamStandingLine
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import app.apollo.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import java.io.IOException
import okio.ByteString

/**
 * Query with two required string variables. The type parameters use Data both for the parsed
 * result and for the wrapped view, which is why wrapData can return its input unchanged.
 */
class StandingGetByIdQuery(id: String, val groupName: String) :
  Query<StandingGetByIdQuery.Data, StandingGetByIdQuery.Data, Operation.Variables> {
  /**
   * Public name for the constructor argument id; the variables object still sends it under the key
   * id, which matches $id in the query document.
   */
  val seasonId: String = id

  /**
   * Built once per query instance and reads seasonId and groupName, both immutable, so every call
   * to marshaller or valueMap sees the same values. Marked transient, so Java serialization of the
   * query skips this anonymous object.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        /**
         * Writes both variables as strings into the request's variables object; neither can be
         * null, since both properties are non-null String.
         */
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("id", seasonId)
          writer.writeString("groupName", groupName)
        }
      }
    }

    override fun valueMap(): Map<String, Any> {
      // LinkedHashMap keeps insertion order, so the map lists id before groupName, the same order
      // marshal writes them. The keys must match the variableName entries in the RESPONSE_FIELDS
      // argument maps, which look values up by these names.
      val map = LinkedHashMap<String, Any>()
      map.put("id", seasonId)
      map.put("groupName", groupName)
      return map
    }
  }

  /**
   * Name and document come from shared companion values, so every instance sends the same
   * operation; only the variables differ between instances.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Fixed string that is the same for every instance, whatever the variables. It identifies the
   * operation itself, not its arguments.
   */
  override fun operationId(): String =
    "3adc9d3afe742e49dc5abfe2b6c4c5bd0c7642c5673e065818ef5d5e8c060b6e"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the parsed data unchanged, null included, because this query uses Data as its view
   * type too.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Delegates the body layout to Apollo's composer. The two flags choose whether the operation id,
   * the full query document or both go into the body, the variables come from variables(), and
   * scalar values pass through scalarTypeAdapters.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Entry point of parsing: map reads the whole tree through Data.fromResponse, so a missing
   * required field anywhere below surfaces as an exception from this call.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.fromResponse(responseReader)
  }

  /**
   * Returns the same object on every call, so its valueMap and marshaller always reflect this
   * instance's two arguments.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Two queries are equal when both seasonId and groupName match; the variables object is not
   * compared, because it is derived from these two values.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StandingGetByIdQuery) return false

    if (seasonId != other.seasonId) return false
    if (groupName != other.groupName) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the same two fields as equals with the usual 31 multiplier. For example, with a
    // seasonId hash of 5 and a groupName hash of 7, the result is 31 * 5 + 7 = 162; larger values
    // simply wrap on Int overflow.
    var result = seasonId.hashCode()
    result = 31 * result + groupName.hashCode()
    return result
  }

  override fun toString(): String {
    return "StandingGetByIdQuery(id=$seasonId, groupName=$groupName)"
  }

  /**
   * Root of the result. statSeason is null when the response has no stat_season value, because
   * that field is declared optional, and single entries in the list may also be null.
   */
  class Data(val statSeason: List<StatSeason?>?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // The value?. guard writes no items for a null list. Otherwise items are written in order,
        // and a null item becomes a null entry through writeObject(null).
        writer.writeList(RESPONSE_FIELDS[0], statSeason) { value, listItemWriter ->
          value?.forEach { _item ->
            listItemWriter.writeObject(_item?.marshaller())
          }
        }
      }
    }

    /**
     * List equality compares element by element with StatSeason.equals, so results parsed from
     * identical responses compare equal, and two null lists also compare equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (statSeason != other.statSeason) return false

      return true
    }

    override fun hashCode(): Int {
      // A null list hashes to 0, which keeps hashCode consistent with equals treating two null
      // lists as equal.
      return statSeason?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(stat_season=$statSeason)"
    }

    companion object {
      /**
       * In the query the id argument is a one-element list, stat_season(id: \[\$id\]). The argument
       * map mirrors this by wrapping the variable reference in a list.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList(
          "stat_season", "stat_season",
          mapOf(
            "id" to listOf(mapOf("kind" to "Variable", "variableName" to "id"))
          ), true, null
        )
      )

      /**
       * Reads stat_season as a list and builds one StatSeason per element through the item reader;
       * the whole list stays null when the optional field is absent.
       */
      fun fromResponse(reader: ResponseReader): Data {
        val statSeason = reader.readList(RESPONSE_FIELDS[0]) { value ->
          value.readObject { reader -> StatSeason.fromResponse(reader) }
        }

        return Data(statSeason)
      }
    }

  }

  /**
   * One element of stat_season, holding the standings selected for the requested group.
   */
  class StatSeason(val typename: String, val teamStanding: TeamStanding) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], typename)
        // Field order here matches RESPONSE_FIELDS and fromResponse: typename first, then
        // teamStanding.
        writer.writeObject(RESPONSE_FIELDS[1], teamStanding.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StatSeason) return false

      if (typename != other.typename) return false
      if (teamStanding != other.teamStanding) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + teamStanding.hashCode()
      return result
    }

    override fun toString(): String {
      return "Stat_season(__typename=$typename, teamStanding=$teamStanding)"
    }


    companion object {
      /**
       * The groupName argument points at the operation variable of that name, so the standings
       * read here depend on the value in the variables map, not on anything stored in this class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject(
          "teamStanding", "teamStanding",
          mapOf(
            "groupName" to mapOf("kind" to "Variable", "variableName" to "groupName")
          ), false, null
        )
      )

      fun fromResponse(reader: ResponseReader): StatSeason {
        // Both fields are declared non-optional. The !! turns a missing value into a
        // NullPointerException that aborts the whole parse instead of building a partial object.
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val teamStanding = reader.readObject(RESPONSE_FIELDS[1]) { reader -> TeamStanding.fromResponse(reader) }!!

        return StatSeason(typename, teamStanding)
      }
    }

  }

  /**
   * Standings for one group, split into total, home and away tables. Once built, the three lists
   * are never null, though each row in them may be.
   */
  class TeamStanding(
    val typename: String,
    val idSeason: String,
    val total: List<Total?>,
    val home: List<Home?>,
    val away: List<Away?>
  ) {
    /**
     * All five fields take part, and list equality is ordered, so the same rows in a different
     * order make two standings unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TeamStanding) return false

      if (typename != other.typename) return false
      if (idSeason != other.idSeason) return false
      if (total != other.total) return false
      if (home != other.home) return false
      if (away != other.away) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + idSeason.hashCode()
      result = 31 * result + total.hashCode()
      result = 31 * result + home.hashCode()
      result = 31 * result + away.hashCode()
      return result
    }

    override fun toString(): String {
      return "TeamStanding(__typename=$typename, idSeason=$idSeason, total=$total, home=$home, away=$away)"
    }

    /**
     * Writes the five fields in the order of RESPONSE_FIELDS; each table is written row by row,
     * with a null row written as a null entry.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], typename)
        writer.writeString(RESPONSE_FIELDS[1], idSeason)
        writer.writeList(RESPONSE_FIELDS[2], total) { value, listItemWriter ->
          value?.forEach { _item ->
            listItemWriter.writeObject(_item?.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[3], home) { value, listItemWriter ->
          value?.forEach { _item ->
            listItemWriter.writeObject(_item?.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[4], away) { value, listItemWriter ->
          value?.forEach { _item ->
            listItemWriter.writeObject(_item?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Order matters: marshaller and fromResponse address these entries by index 0 to 4.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("idSeason", "idSeason", null, false, null),
        ResponseField.forList("total", "total", null, false, null),
        ResponseField.forList("home", "home", null, false, null),
        ResponseField.forList("away", "away", null, false, null)
      )

      fun fromResponse(reader: ResponseReader): TeamStanding {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val idSeason = reader.readString(RESPONSE_FIELDS[1])!!
        // Each table is read the same way: every list element is read as an object by its row
        // class. The trailing !! rejects a null list, matching the non-optional field
        // declarations.
        val total = reader.readList(RESPONSE_FIELDS[2]) { value ->
          value.readObject { reader -> Total.fromResponse(reader) }
        }!!
        val home = reader.readList(RESPONSE_FIELDS[3]) { value ->
          value.readObject { reader -> Home.fromResponse(reader) }
        }!!
        val away = reader.readList(RESPONSE_FIELDS[4]) { value ->
          value.readObject { reader -> Away.fromResponse(reader) }
        }!!

        return TeamStanding(typename, idSeason, total, home, away)
      }
    }

  }

  /**
   * One row of the overall table. Its data lives in fragments, and typename is kept beside it
   * because the query selects __typename both here and inside the fragment.
   */
  class Total(val typename: String, val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], typename)
        // Fragment fields are written into this same writer rather than into a nested object, so
        // the output stays flat, with the fragment's fields next to __typename.
        fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Total) return false

      if (typename != other.typename) return false
      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "Total(__typename=$typename, fragments=$fragments)"
    }


    /**
     * Holds the fragment view of the row; StatTeamStandingLine is the only fragment spread on this
     * selection.
     */
    class Fragments(val statTeamStandingLine: StatTeamStandingLine) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // writeFragment hands the writer to the line's own marshaller, so StatTeamStandingLine
          // decides which fields it writes.
          writer.writeFragment(statTeamStandingLine.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        if (statTeamStandingLine != other.statTeamStandingLine) return false

        return true
      }

      override fun hashCode(): Int {
        return statTeamStandingLine.hashCode()
      }

      override fun toString(): String {
        return "Fragments(statTeamStandingLine=$statTeamStandingLine)"
      }


      companion object {
        /**
         * The fragment entry is keyed on __typename and carries no conditions.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun fromResponse(reader: ResponseReader): Fragments {
          // The !! turns a null fragment result into a NullPointerException, so every Total
          // carries a line.
          val statTeamStandingLine = reader.readFragment(RESPONSE_FIELDS[0]) { reader -> StatTeamStandingLine.fromResponse(reader) }!!

          return Fragments(statTeamStandingLine)
        }
      }

    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads typename, then passes the same reader, still positioned on this row, to
       * Fragments.fromResponse, so the fragment parses fields of the same object.
       */
      fun fromResponse(reader: ResponseReader): Total {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.fromResponse(reader)

        return Total(typename, fragments)
      }
    }

  }

  /**
   * Same layout and parsing as Total, for the home table. Its nested Fragments is a separate type,
   * so a Home.Fragments never equals a Total.Fragments, even when both hold equal lines.
   */
  class Home(val typename: String, val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], typename)
        // As in Total, the fragment's fields are flattened into this row's writer after typename.
        fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Home) return false

      if (typename != other.typename) return false
      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "Home(__typename=$typename, fragments=$fragments)"
    }


    class Fragments(val statTeamStandingLine: StatTeamStandingLine) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(statTeamStandingLine.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        if (statTeamStandingLine != other.statTeamStandingLine) return false

        return true
      }

      override fun hashCode(): Int {
        return statTeamStandingLine.hashCode()
      }

      override fun toString(): String {
        return "Fragments(statTeamStandingLine=$statTeamStandingLine)"
      }


      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun fromResponse(reader: ResponseReader): Fragments {
          // A null fragment result throws here, so every Home holds a StatTeamStandingLine.
          val statTeamStandingLine = reader.readFragment(RESPONSE_FIELDS[0]) { reader -> StatTeamStandingLine.fromResponse(reader) }!!

          return Fragments(statTeamStandingLine)
        }
      }

    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Same order as Total.fromResponse: typename first, then the fragment read from the same
       * object.
       */
      fun fromResponse(reader: ResponseReader): Home {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.fromResponse(reader)

        return Home(typename, fragments)
      }
    }

  }

  /**
   * Same layout and parsing as Total and Home, for the away table; its Fragments type is likewise
   * distinct from theirs.
   */
  class Away(val typename: String, val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], typename)
        fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Away) return false

      if (typename != other.typename) return false
      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "Away(__typename=$typename, fragments=$fragments)"
    }


    class Fragments(val statTeamStandingLine: StatTeamStandingLine) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(statTeamStandingLine.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        if (statTeamStandingLine != other.statTeamStandingLine) return false

        return true
      }

      override fun hashCode(): Int {
        return statTeamStandingLine.hashCode()
      }

      override fun toString(): String {
        return "Fragments(statTeamStandingLine=$statTeamStandingLine)"
      }


      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun fromResponse(reader: ResponseReader): Fragments {
          // A null fragment result throws here, so every Away holds a StatTeamStandingLine.
          val statTeamStandingLine = reader.readFragment(RESPONSE_FIELDS[0]) { reader -> StatTeamStandingLine.fromResponse(reader) }!!

          return Fragments(statTeamStandingLine)
        }
      }

    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * A missing __typename throws before the fragment is read, so no Away is built from half a
       * row.
       */
      fun fromResponse(reader: ResponseReader): Away {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.fromResponse(reader)

        return Away(typename, fragments)
      }
    }

  }

  companion object {
    /**
     * The raw text is minified once, when the companion object initialises, and queryDocument
     * returns the minified form. The \$ escapes stop Kotlin from treating $id and $groupName as
     * string templates, so the literal variable names reach the server. Both fragment definitions
     * must stay in the document: the selection spreads StatTeamStandingLine, which in turn spreads
     * StatTeamStandingFragment.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query StandingGetById(\$id: String!, \$groupName: String!) {\n" +
          "  stat_season(id: [\$id]) {\n" +
          "    __typename\n" +
          "    teamStanding(groupName: \$groupName) {\n" +
          "      __typename\n" +
          "      idSeason\n" +
          "      total {\n" +
          "        __typename\n" +
          "        ...StatTeamStandingLine\n" +
          "      }\n" +
          "      home {\n" +
          "        __typename\n" +
          "        ...StatTeamStandingLine\n" +
          "      }\n" +
          "      away {\n" +
          "        __typename\n" +
          "        ...StatTeamStandingLine\n" +
          "      }\n" +
          "    }\n" +
          "  }\n" +
          "}\n" +
          "fragment StatTeamStandingLine on statTeamStandingLine {\n" +
          "  __typename\n" +
          "  rank\n" +
          "  played\n" +
          "  win\n" +
          "  draw\n" +
          "  loss\n" +
          "  goalsFor\n" +
          "  goalsAgainst\n" +
          "  points\n" +
          "  current_outcome\n" +
          "  team {\n" +
          "    __typename\n" +
          "    ...StatTeamStandingFragment\n" +
          "  }\n" +
          "}\n" +
          "fragment StatTeamStandingFragment on statTeam {\n" +
          "  __typename\n" +
          "  id\n" +
          "  name\n" +
          "  logo: picture(format: LOGO, productType: TRIBUNA) {\n" +
          "    __typename\n" +
          "    main\n" +
          "  }\n" +
          "  kit: picture(format: KIT, productType: TRIBUNA) {\n" +
          "    __typename\n" +
          "    main\n" +
          "  }\n" +
          "  lastFive {\n" +
          "    __typename\n" +
          "    pointsDiff\n" +
          "  }\n" +
          "}"
    )

    /**
     * Must match the operation name StandingGetById declared in QUERY_DOCUMENT; a single object is
     * shared by all instances.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "StandingGetById"
    }
  }
}
