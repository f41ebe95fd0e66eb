/*
 * Converts one user record, selected by a GraphQL fragment, between Apollo's response reader and
 * writer form and a tree of immutable Kotlin data classes. Reading starts at the top-level
 * companion invoke, which pulls each field through a private FIELDS descriptor array and hands
 * each nested object to the invoke of its own nested class. Writing goes the other way through
 * marshaller, which walks the same descriptors by the same indices. Each class keeps its own
 * FIELDS, so an index has meaning only within its class. Fields declared non-null are enforced on
 * read with !!, so a missing value throws rather than producing a partial object.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.BanType
import type.CustomType

/**
 * Holds the decoded user. Nullable properties mirror descriptors created with optional set to
 * true, and non-null ones are those read with !!. Adding or reordering a property means changing
 * the constructor, FIELDS, invoke and marshaller together, because they are tied only by array
 * index.
 */
data class UserAuthFragment(
  val __typename: String,
  val id: String,

  val name: String,

  val nickname: String?,

  val realname: String?,

  val avatar: Avatar?,

  val roles: List<Role>,

  val daysRegistered: Int?,

  val banned: Banned?,

  val bio: String?,

  val rating: Rating,

  val location: Location?,

  val createTime: String?,

  val email: String?,

  val commentsCount: Int,

  val likesReceivedCount: Int,

  val likesGivenCount: Int
) {
  /**
   * Writes every property back in FIELDS order, so index n here must name the same field as index
   * n in invoke; for example, FIELDS[7] is daysRegistered in both. Nested objects supply their own
   * marshaller, and optional ones pass null when absent.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], __typename)
    // The cast is needed because writeCustom takes a CustomTypeField. FIELDS[1] was built with
    // forCustomType, so the cast holds only while that entry stays a custom-type descriptor.
    writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(FIELDS[2], name)
    writer.writeString(FIELDS[3], nickname)
    writer.writeString(FIELDS[4], realname)
    writer.writeObject(FIELDS[5], avatar?.marshaller())
    // Each role is written as an object through its own marshaller; an empty roles list writes an
    // empty list.
    writer.writeList(FIELDS[6], roles) { value, listItemWriter ->
      if (value != null) {
        for (item in value) {
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }
    writer.writeInt(FIELDS[7], daysRegistered)
    // banned is optional, so a user without a ban writes null for this object.
    writer.writeObject(FIELDS[8], banned?.marshaller())
    writer.writeString(FIELDS[9], bio)
    writer.writeObject(FIELDS[10], rating.marshaller())
    writer.writeObject(FIELDS[11], location?.marshaller())
    writer.writeString(FIELDS[12], createTime)
    writer.writeString(FIELDS[13], email)
    writer.writeInt(FIELDS[14], commentsCount)
    writer.writeInt(FIELDS[15], likesReceivedCount)
    writer.writeInt(FIELDS[16], likesGivenCount)
  }

  /**
   * One role entry. Both fields are required, and the ID is carried as a String through the ID
   * custom type.
   */
  data class Role(
    val __typename: String,
    val iD: String
 ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, iD)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("ID", "ID", null, false, CustomType.ID, null)
      )

      /**
       * Reads the role's fields in FIELDS order. If either one is missing, !! throws, and the
       * exception propagates out of the enclosing list read.
       */
      operator fun invoke(reader: ResponseReader): Role {
        val __typename = reader.readString(FIELDS[0])!!
        val iD = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        return Role(
          __typename = __typename,
          iD = iD
        )
      }
    }
  }

  /**
   * Avatar with an optional main value; only __typename is required.
   */
  data class Avatar(
    val __typename: String,

    val main: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], main)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("main", "main", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Avatar {
        val __typename = reader.readString(FIELDS[0])!!
        val main = reader.readString(FIELDS[1])
        return Avatar(
          __typename = __typename,
          main = main
        )
      }
    }
  }

  /**
   * Ban record holding a ban type plus a polymorphic value object. All three fields are required
   * once the banned object itself is present.
   */
  data class Banned(
    val __typename: String,
    val type: BanType,
    val value: Value
 ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], type.rawValue)
      writer.writeObject(FIELDS[2], value.marshaller())
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("value", "value", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Banned {
        val __typename = reader.readString(FIELDS[0])!!
        // The raw enum string is converted with BanType.safeValueOf, and marshaller writes
        // type.rawValue back, so a round trip goes through rawValue.
        val type = BanType.safeValueOf(reader.readString(FIELDS[1])!!)
        // The nested value is decoded by Value.invoke. A null value object throws here rather than
        // producing a Banned without one.
        val value = reader.readObject<Value>(FIELDS[2]) { Value.invoke(it) }!!
        return Banned(
          __typename = __typename,
          type = type,
          value = value
        )
      }
    }
  }

  /**
   * Variant of Value that is filled when the fragment's TemporaryUserBan type condition applies.
   */
  data class AsTemporaryUserBan(
    val __typename: String,
    val until: Any
 ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, until)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("until", "until", null, false, CustomType.TIMESECOND, null)
      )

      operator fun invoke(reader: ResponseReader): AsTemporaryUserBan {
        val __typename = reader.readString(FIELDS[0])!!
        // until is read through the TIMESECOND custom-type descriptor, so its runtime type is
        // whatever the client's adapter for that scalar produces, which is why it is typed Any.
        val until = reader.readCustomType<Any>(FIELDS[1] as ResponseField.CustomTypeField)!!
        return AsTemporaryUserBan(
          __typename = __typename,
          until = until
        )
      }
    }
  }

  /**
   * Variant of Value that is filled when the PermanentUserBan type condition applies; it repeats
   * the ban type at this level.
   */
  data class AsPermanentUserBan(
    val __typename: String,
    val type: BanType
 ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], type.rawValue)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsPermanentUserBan {
        val __typename = reader.readString(FIELDS[0])!!
        val type = BanType.safeValueOf(reader.readString(FIELDS[1])!!)
        return AsPermanentUserBan(
          __typename = __typename,
          type = type
        )
      }
    }
  }

  /**
   * Union-like wrapper. After __typename is read, each type-conditioned fragment is tried, and the
   * variant whose condition matches __typename is filled in. A __typename matching neither
   * condition leaves both variants null.
   */
  data class Value(
    val __typename: String,

    val asTemporaryUserBan: AsTemporaryUserBan?,

    val asPermanentUserBan: AsPermanentUserBan?
 ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeFragment(asTemporaryUserBan?.marshaller())
      writer.writeFragment(asPermanentUserBan?.marshaller())
    }

    companion object {
      /**
       * Entries 1 and 2 are fragment descriptors gated by a type condition on TemporaryUserBan and
       * PermanentUserBan respectively. Their order must match the readFragment calls in invoke.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("TemporaryUserBan")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("PermanentUserBan"))))
      )

      operator fun invoke(reader: ResponseReader): Value {
        val __typename = reader.readString(FIELDS[0])!!
        // Neither fragment read uses !!, since a non-matching type condition yields null and that
        // is an expected outcome.
        val asTemporaryUserBan = reader.readFragment<AsTemporaryUserBan>(FIELDS[1]) { AsTemporaryUserBan.invoke(it) }
        val asPermanentUserBan = reader.readFragment<AsPermanentUserBan>(FIELDS[2]) { AsPermanentUserBan.invoke(it) }
        return Value(
          __typename = __typename,
          asTemporaryUserBan = asTemporaryUserBan,
          asPermanentUserBan = asPermanentUserBan
        )
      }
    }
  }

  /**
   * Rating and position arrive as strings, not numbers, and all three fields are required. The
   * top-level invoke also requires the rating object itself to be present.
   */
  data class Rating(
    val __typename: String,

    val rating: String,

    val position: String
 ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], rating)
      writer.writeString(FIELDS[2], position)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("rating", "rating", null, false, null),
        ResponseField.forString("position", "position", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Rating {
        val __typename = reader.readString(FIELDS[0])!!
        val rating = reader.readString(FIELDS[1])!!
        val position = reader.readString(FIELDS[2])!!
        return Rating(
          __typename = __typename,
          rating = rating,
          position = position
        )
      }
    }
  }

  /**
   * Location whose content comes entirely from the shared UserLocationFragment; this class adds
   * only __typename and the Fragments holder.
   */
  data class Location(
    val __typename: String,
    val fragments: Fragments
 ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // Delegates to the Fragments marshaller with the same writer, so the fragment's fields land
      // on this location object rather than in a nested one.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holder for the named fragment spread; UserLocationFragment.map builds it from the reader of
     * the enclosing location.
     */
    data class Fragments(
      val userLocationFragment: UserLocationFragment
   ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userLocationFragment.marshaller())
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment descriptor has no type condition, so it is expected to apply to every
          // location; !! throws if the read still returns null.
          val userLocationFragment = reader.readFragment<UserLocationFragment>(FIELDS[0]) { UserLocationFragment.map(it) }!!
          return Fragments(
            userLocationFragment = userLocationFragment
          )
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Location {
        val __typename = reader.readString(FIELDS[0])!!
        // Fragments reads from the same reader passed to this invoke, not from a child reader,
        // because the spread's fields sit on the location object itself.
        val fragments = Fragments.invoke(reader)
        return Location(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * Top-level descriptors. Position in this array is the index used by both invoke and
     * marshaller. The fourth argument is the optional flag, which is true exactly for the nullable
     * constructor properties: nickname, realname, avatar, daysRegistered, banned, bio, location,
     * createTime and email.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("nickname", "nickname", null, true, null),
      ResponseField.forString("realname", "realname", null, true, null),
      ResponseField.forObject("avatar", "avatar", null, true, null),
      ResponseField.forList("roles", "roles", null, false, null),
      ResponseField.forInt("daysRegistered", "daysRegistered", null, true, null),
      ResponseField.forObject("banned", "banned", null, true, null),
      ResponseField.forString("bio", "bio", null, true, null),
      ResponseField.forObject("rating", "rating", null, false, null),
      ResponseField.forObject("location", "location", null, true, null),
      ResponseField.forString("createTime", "createTime", null, true, null),
      ResponseField.forString("email", "email", null, true, null),
      ResponseField.forInt("commentsCount", "commentsCount", null, false, null),
      ResponseField.forInt("likesReceivedCount", "likesReceivedCount", null, false, null),
      ResponseField.forInt("likesGivenCount", "likesGivenCount", null, false, null)
    )

    /**
     * GraphQL text of the fragment. Its selection order matches FIELDS and the nested FIELDS
     * arrays, and location pulls in UserLocationFragment by name.
     */
    private val QUERY_DOCUMENT: String = """
        |fragment UserAuthFragment on User {
        |  __typename
        |  id
        |  name
        |  nickname
        |  realname
        |  avatar {
        |    __typename
        |    main
        |  }
        |  roles {
        |    __typename
        |    ID
        |  }
        |  daysRegistered
        |  banned {
        |    __typename
        |    type
        |    value {
        |      __typename
        |      ... on TemporaryUserBan {
        |        until
        |      }
        |      ... on PermanentUserBan {
        |        type
        |      }
        |    }
        |  }
        |  bio
        |  rating {
        |    __typename
        |    rating
        |    position
        |  }
        |  location {
        |    __typename
        |    ... UserLocationFragment
        |  }
        |  createTime
        |  email
        |  commentsCount
        |  likesReceivedCount
        |  likesGivenCount
        |}
        """.trimMargin()

    /**
     * Builds the user from a response reader in FIELDS order. Optional fields stay null when
     * absent, while __typename, id, name, roles, rating and the three counts throw via !! if
     * missing.
     */
    operator fun invoke(reader: ResponseReader): UserAuthFragment {
      val __typename = reader.readString(FIELDS[0])!!
      // The id arrives through the ID custom type and is read as a String, matching the
      // constructor's non-null id.
      val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = reader.readString(FIELDS[2])!!
      val nickname = reader.readString(FIELDS[3])
      val realname = reader.readString(FIELDS[4])
      val avatar = reader.readObject<Avatar>(FIELDS[5]) { Avatar.invoke(it) }
      // roles must be present and every element non-null: the outer !! rejects a missing list, and
      // map { it!! } rejects a null entry. An empty list passes and yields empty roles.
      val roles = reader.readList<Role>(FIELDS[6]) { listItemReader ->
        listItemReader.readObject<Role> { itemReader -> Role.invoke(itemReader) }
      }!!.map { it!! }
      val daysRegistered = reader.readInt(FIELDS[7])
      val banned = reader.readObject<Banned>(FIELDS[8]) { Banned.invoke(it) }
      val bio = reader.readString(FIELDS[9])
      // rating is required, so a response with a null rating object fails here before the
      // constructor runs.
      val rating = reader.readObject<Rating>(FIELDS[10]) { Rating.invoke(it) }!!
      val location = reader.readObject<Location>(FIELDS[11]) { Location.invoke(it) }
      val createTime = reader.readString(FIELDS[12])
      val email = reader.readString(FIELDS[13])
      // Counts use !! because they are Int, not Int?, so a null count throws. By contrast,
      // daysRegistered above is Int? and may stay null.
      val commentsCount = reader.readInt(FIELDS[14])!!
      val likesReceivedCount = reader.readInt(FIELDS[15])!!
      val likesGivenCount = reader.readInt(FIELDS[16])!!
      return UserAuthFragment(
        __typename = __typename,
        id = id,
        name = name,
        nickname = nickname,
        realname = realname,
        avatar = avatar,
        roles = roles,
        daysRegistered = daysRegistered,
        banned = banned,
        bio = bio,
        rating = rating,
        location = location,
        createTime = createTime,
        email = email,
        commentsCount = commentsCount,
        likesReceivedCount = likesReceivedCount,
        likesGivenCount = likesGivenCount
      )
    }
  }
}
