/*
 * Converts the GraphQL `UserShortInfoFragment` selection on `User` to immutable Kotlin data
 * classes and writes it back, using Apollo's `ResponseReader` and `ResponseFieldMarshaller`. Each
 * class keeps a private `fields` array in its companion, and both `map` and `marshaller` index
 * into that same array, so their index order must match it. Reading goes from the top object into
 * `Avatar`, `Role` and `Banned`, then from `Banned.value` into `Value`, which holds one of two
 * inline fragment classes chosen by `__typename`. `FRAGMENT_DEFINITION` holds the query text whose
 * selections the `fields` arrays mirror.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.BanType
import type.CustomType

data class UserShortInfoFragment(
  val __typename: String,
  val id: String,
  val name: String,
  val daysRegistered: Int?,
  val avatar: Avatar?,
  val roles: List<Role>,
  val banned: Banned?
) {
  /**
   * Writes each property under the same `ResponseField` used to read it, with a null marshaller
   * for an absent `avatar` or `banned`, and each role as an object item inside the `roles` list.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(fields[0], __typename)
    // `id` is the `CustomType.ID` scalar, so it goes through `writeCustom`; the cast holds because
    // `fields[1]` is built with `forCustomType`.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
    writer.writeString(fields[2], name)
    writer.writeInt(fields[3], daysRegistered)
    writer.writeObject(fields[4], avatar?.marshaller())
    // The lambda's list parameter is nullable, so it is guarded with `?.`; an empty `roles` list
    // writes an empty list.
    writer.writeList(fields[5], roles) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    writer.writeObject(fields[6], banned?.marshaller())
  }

  companion object {
    /**
     * Fields built with optional=false are asserted with `!!`, so a missing `__typename`, `id`,
     * `name` or `roles` throws `NullPointerException`. `roles` is also unwrapped element by
     * element, turning `List<Role?>` into `List<Role>`, so a null item throws as well.
     * `daysRegistered`, `avatar` and `banned` stay null when absent.
     */
    fun map(reader: ResponseReader): UserShortInfoFragment = UserShortInfoFragment(
        __typename = reader.readString(fields[0])!!,
        id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
        name = reader.readString(fields[2])!!,
        daysRegistered = reader.readInt(fields[3]),
        avatar = reader.readObject<Avatar>(fields[4]) { reader -> Avatar.map(reader) },
        roles = reader.readList<Role>(fields[5]) { listItemReader ->
          listItemReader.readObject<Role> { reader -> Role.map(reader) }
        }!!.map { it!! },
        banned = reader.readObject<Banned>(fields[6]) { reader -> Banned.map(reader) }
      )

    /**
     * Index order is 0 `__typename`, 1 `id`, 2 `name`, 3 `daysRegistered`, 4 `avatar`, 5 `roles`,
     * 6 `banned`. The fourth argument of each factory is the optional flag, which is true only for
     * `daysRegistered`, `avatar` and `banned`.
     */
    private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forInt("daysRegistered", "daysRegistered", null, true, null),
        ResponseField.forObject("avatar", "avatar", null, true, null), ResponseField.forList("roles", "roles",
        null, false, null), ResponseField.forObject("banned", "banned", null, true, null))
    /**
     * Changing a selection here also needs the matching `fields` entry, property, `map` and
     * `marshaller` to change in the class concerned.
     */
    const val FRAGMENT_DEFINITION: String = "fragment UserShortInfoFragment on User {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  daysRegistered\n" +
        "  avatar {\n" +
        "    __typename\n" +
        "    main\n" +
        "  }\n" +
        "  roles {\n" +
        "    __typename\n" +
        "    ID\n" +
        "  }\n" +
        "  banned {\n" +
        "    __typename\n" +
        "    type\n" +
        "    value {\n" +
        "      __typename\n" +
        "      ... on TemporaryUserBan {\n" +
        "        until\n" +
        "      }\n" +
        "      ... on PermanentUserBan {\n" +
        "        type\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
  }

  data class Avatar(
    val __typename: String,
    val main: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], main)
    }

    companion object {
      /**
       * Only `__typename` is asserted; `main` is optional and may be null.
       */
      fun map(reader: ResponseReader): Avatar = Avatar(
          __typename = reader.readString(fields[0])!!,
          main = reader.readString(fields[1])
        )

      private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("main", "main", null, true, null))
    }
  }

  data class Role(
    val __typename: String,
    val iD: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeCustom(fields[1] as ResponseField.CustomTypeField, iD)
    }

    companion object {
      /**
       * Both fields are non-optional, so a missing `__typename` or `ID` throws through `!!`.
       */
      fun map(reader: ResponseReader): Role = Role(
          __typename = reader.readString(fields[0])!!,
          iD = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        )

      private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forCustomType("ID", "ID", null, false, CustomType.ID,
          null))
    }
  }

  data class AsTemporaryUserBan(
    val __typename: String,
    val until: Any
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeCustom(fields[1] as ResponseField.CustomTypeField, until)
    }

    companion object {
      /**
       * `until` is the `TIMESECOND` custom scalar read as `Any`, so its runtime class comes from
       * the reader's custom type handling rather than from this code.
       */
      fun map(reader: ResponseReader): AsTemporaryUserBan = AsTemporaryUserBan(
          __typename = reader.readString(fields[0])!!,
          until = reader.readCustomType<Any>(fields[1] as ResponseField.CustomTypeField)!!
        )

      private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forCustomType("until", "until", null, false,
          CustomType.TIMESECOND, null))
    }
  }

  data class AsPermanentUserBan(
    val __typename: String,
    val type: BanType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // The enum goes out as its `rawValue` string, the reverse of `map`, which reads a string and
      // passes it to `safeValueOf`.
      writer.writeString(fields[1], type.rawValue)
    }

    companion object {
      fun map(reader: ResponseReader): AsPermanentUserBan = AsPermanentUserBan(
          __typename = reader.readString(fields[0])!!,
          type = BanType.Companion.safeValueOf(reader.readString(fields[1])!!)
        )

      private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forEnum("type", "type", null, false, null))
    }
  }

  data class Banned(
    val __typename: String,
    val type: BanType,
    val value: Value
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // `Banned` repeats the ban `type` at its own level, apart from the permanent fragment's
      // `type`; both are written as raw strings.
      writer.writeString(fields[1], type.rawValue)
      writer.writeObject(fields[2], value.marshaller())
    }

    companion object {
      /**
       * `value` is non-optional, so a `banned` object without `value` throws through `!!`.
       */
      fun map(reader: ResponseReader): Banned = Banned(
          __typename = reader.readString(fields[0])!!,
          type = BanType.Companion.safeValueOf(reader.readString(fields[1])!!),
          value = reader.readObject<Value>(fields[2]) { reader -> Value.map(reader) }!!
        )

      private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forEnum("type", "type", null, false, null),
          ResponseField.forObject("value", "value", null, false, null))
    }
  }

  data class Value(
    val __typename: String,
    val asTemporaryUserBan: AsTemporaryUserBan?,
    val asPermanentUserBan: AsPermanentUserBan?
  ) {
    /**
     * Fragment fields sit at the same level as `__typename` instead of under a nested key, so both
     * fragment marshallers write into this same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeFragment(asTemporaryUserBan?.marshaller())
      writer.writeFragment(asPermanentUserBan?.marshaller())
    }

    companion object {
      /**
       * All three reads use the same object. With `__typename` "TemporaryUserBan", for example,
       * `asTemporaryUserBan` is filled and `asPermanentUserBan` is null. A typename matching
       * neither condition leaves both null.
       */
      fun map(reader: ResponseReader): Value = Value(
          __typename = reader.readString(fields[0])!!,
          asTemporaryUserBan = reader.readFragment<AsTemporaryUserBan>(fields[1]) { reader ->
                  AsTemporaryUserBan.map(reader) },
          asPermanentUserBan = reader.readFragment<AsPermanentUserBan>(fields[2]) { reader ->
                  AsPermanentUserBan.map(reader) }
        )

      // The inline fragments are read only when __typename matches their type condition.
      private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("TemporaryUserBan"))))
          ,ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PermanentUserBan")))))
    }
  }
}
