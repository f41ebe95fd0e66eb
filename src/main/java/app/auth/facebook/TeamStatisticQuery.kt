/*
 * Builds the Apollo GraphQL request that fetches one stat_team record by id and parses the reply.
 * The query supplies the id as its only variable, plus the minified document text, a fixed
 * operation id and a name. Apollo calls responseFieldMapper to turn the reply into Data. Data
 * reads the nullable stat_team object into StatTeam, whose Fragments read the TeamStatFragment
 * selection from the same reader. Each marshaller writes the same fields back out in the order
 * they were read.
 */
package app.auth.facebook

import app.codec.TeamStatFragment
import type.CustomType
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

/**
 * Apollo query that fetches the stat_team with the given id. Its response is the TeamStatFragment
 * selection, parsed into app.codec.TeamStatFragment.
 */
class TeamStatisticQuery(val id: String) :
  Query<TeamStatisticQuery.Data, TeamStatisticQuery.Data, Operation.Variables> {
  /**
   * Marked transient, so JVM serialization of the query skips this object; both of its methods
   * read id from the enclosing query each time they are called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes id as the custom ID scalar, so the adapter registered for CustomType.ID serializes it
    // in the request body.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("id", CustomType.ID, this@TeamStatisticQuery.id)
    }

    // A plain name-to-value view of the same single variable; a new map is built on every call.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("id", this@TeamStatisticQuery.id)
    }
  }

  /**
   * Fixed identifier that can stand in for the document text when the request is composed with
   * automatic persisted queries.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Apollo passes in a reader positioned at the response's data object, and parsing starts at
   * Data.fromResponse.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.fromResponse(it)
  }

  /**
   * Data is both the parsed type and the returned type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Delegates to Apollo's composer; the two flags decide whether the persisted-query id and the
   * QUERY_DOCUMENT text go into the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Equality and hash use only id, so two queries built with the same id compare equal.
   */
  override fun equals(other: Any?): Boolean = this === other || other is TeamStatisticQuery &&
      id == other.id

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "TeamStatisticQuery(id=$id)"

  /**
   * Root of the response; statTeam is null when the server returns null for stat_team, which
   * FIELDS declares as nullable.
   */
  class Data(
    val statTeam: StatTeam?
  ) : Operation.Data {
    /**
     * Writes stat_team as an object, or as null when statTeam is null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      val field = FIELDS[0]
      writer.writeObject(field, statTeam?.marshaller())
    }

    companion object {
      /**
       * The argument map binds stat_team's id argument to the operation variable named id rather
       * than to a literal value; the true marks the field as nullable.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("stat_team", "stat_team", mapOf<String, Any>(
            "id" to
                mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "id"
                )

        ), true, null)
      )

      fun fromResponse(reader: ResponseReader): Data {
        val field = FIELDS[0]
        // The lambda runs only when stat_team is present; otherwise readObject yields null and
        // Data holds null.
        val statTeam = reader.readObject(field) { StatTeam.fromResponse(it) }
        return Data(statTeam)
      }
    }

    override fun equals(other: Any?): Boolean = this === other || other is Data && statTeam ==
        other.statTeam

    /**
     * A null statTeam hashes to 0, which stays consistent with equals, since two Data objects that
     * both hold null compare equal.
     */
    override fun hashCode(): Int = statTeam?.hashCode() ?: 0

    override fun toString(): String = "Data(stat_team=$statTeam)"
  }

  class StatTeam(
    val typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then the fragment's fields into the same writer, matching the
     * order in which fromResponse reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], typename)
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean = this === other || other is StatTeam &&
        typename == other.typename && fragments == other.fragments

    /**
     * Combines both fields with the usual multiplier of 31, consistent with equals.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Stat_team(__typename=$typename, fragments=$fragments)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then hands the same reader to Fragments, so the fragment's fields are
       * read at this object's level.
       */
      fun fromResponse(reader: ResponseReader): StatTeam {
        val typename = reader.readString(FIELDS[0])
        val fragments = Fragments.fromResponse(reader)
        // The !! throws NullPointerException if __typename is absent, because the field is
        // declared non-null.
        return StatTeam(
            typename = typename!!,
            fragments = fragments
        )
      }
    }

    class Fragments(
      val teamStatFragment: TeamStatFragment
    ) {
      /**
       * Writes the fragment's fields inline with no wrapping object, because a fragment spread
       * adds its fields to the enclosing selection.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(teamStatFragment.marshaller())
      }

      override fun equals(other: Any?): Boolean = this === other || other is Fragments &&
          teamStatFragment == other.teamStatFragment

      override fun hashCode(): Int = teamStatFragment.hashCode()

      override fun toString(): String = "Fragments(teamStatFragment=$teamStatFragment)"

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun fromResponse(reader: ResponseReader): Fragments {
          // The !! makes a missing TeamStatFragment fail with NullPointerException instead of
          // building Fragments without it.
          val teamStatFragment = reader.readFragment(FIELDS[0]) { TeamStatFragment.fromResponse(it) }!!
          return Fragments(
              teamStatFragment = teamStatFragment
          )
        }
      }
    }
  }

  companion object {
    private val OPERATION_ID: String =
        "c42562d167874182ca5b62996923dc01fe39268556e83983faa0e0c844b1daf6"

    /**
     * ${'$'} emits a literal dollar sign, because a bare $id would be read as a Kotlin string
     * template. trimMargin strips each line up to the '|', and minify compacts the text once, when
     * the companion loads. The same $id fills both stat_team(id:) and teamStanding(idTeams:), so
     * the standings are asked for the queried team only.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query TeamStatisticQuery(${'$'}id: ID!) {
        |  stat_team(id: ${'$'}id) {
        |    __typename
        |    ... TeamStatFragment
        |  }
        |}
        |fragment TeamStatFragment on statTeam {
        |  __typename
        |  id
        |  currentTournaments {
        |    __typename
        |    type
        |    currentSeason {
        |      __typename
        |      id
        |      name
        |      tournament {
        |        __typename
        |        id
        |      }
        |      teamStanding(idTeams: [${'$'}id]) {
        |        __typename
        |        total {
        |          __typename
        |          rank
        |          groupName
        |        }
        |      }
        |    }
        |  }
        |  lastFive {
        |    __typename
        |    match {
        |      __typename
        |      id
        |      winner
        |      home {
        |        __typename
        |        ... SideFragment
        |      }
        |      away {
        |        __typename
        |        ... SideFragment
        |      }
        |    }
        |  }
        |  roster(achievements: [TOP_ASSIST, TOP_SCORER, TOUGH_GUY]) {
        |    __typename
        |    career {
        |      __typename
        |      player {
        |        __typename
        |        id
        |        name
        |        firstName
        |        lastName
        |        avatar {
        |          __typename
        |          ... LogoFragment
        |        }
        |      }
        |    }
        |    achievements {
        |      __typename
        |      type
        |      value {
        |        __typename
        |        ... on statTopScorer {
        |          goals
        |        }
        |        ... on statTopAssist {
        |          assists
        |        }
        |        ... on statToughGuy {
        |          redCards
        |          yellowCards
        |        }
        |      }
        |    }
        |    stat {
        |      __typename
        |      matchesPlayed
        |    }
        |  }
        |}
        |fragment SideFragment on statTeamMatch {
        |  __typename
        |  team {
        |    __typename
        |    id
        |    name
        |    logo {
        |      __typename
        |      ... LogoFragment
        |    }
        |    kit {
        |      __typename
        |      ... LogoFragment
        |    }
        |  }
        |}
        |fragment LogoFragment on statPic {
        |  __typename
        |  main
        |}
        """.trimMargin()
    )

    /**
     * The name reported by name(); it matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TeamStatisticQuery"
    }
  }
}
