/*
 * Converts a GraphQL user fragment response to and from Kotlin data classes, using Apollo's
 * ResponseReader and ResponseWriter. Each class pairs a companion whose invoke(reader) builds an
 * instance with a marshaller() that writes it back, and both index the same RESPONSE_FIELDS array,
 * so reading and writing share one field order. Parsing starts at UserFragment's invoke and
 * descends into the nested mappers through readObject, readList and readFragment. Marshalling
 * walks down the nested marshallers in the same way. Ban details form a union: Value holds one
 * nullable slot per concrete ban type, and Location takes its data from a separate
 * UserLocationFragment read at the location's own level.
 */
package app.codec

import type.BanType
import type.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Holds one parsed user. The nullable properties are exactly the entries marked optional = true in
 * the companion's RESPONSE_FIELDS (avatar, daysRegistered, banned, bio, location). Every other
 * field must be present, or invoke throws.
 */
data class UserFragment(
	val __typename: String,
	val id: String,
	val name: String,
	val avatar: Avatar?,
	val roles: List<Role>,
	val daysRegistered: Int?,
	val banned: Banned?,
	val bio: String?,
	val rating: Rating,
	val location: Location?
) {
	/**
	 * Returns a new marshaller on each call. It captures this instance's properties and writes
	 * them in RESPONSE_FIELDS index order, which is the same order invoke reads them. A new field
	 * therefore needs a matching index in the array, the constructor, invoke and here.
	 */
	fun marshaller(): ResponseFieldMarshaller {
		return object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(UserFragment.RESPONSE_FIELDS[0], __typename)
				// The entry is declared as ResponseField, so the cast is needed. It throws
				// ClassCastException if index 1 stops being built by ResponseField.forCustomType.
				writer.writeCustom(UserFragment.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
				writer.writeString(UserFragment.RESPONSE_FIELDS[2], name)
				// A nested object is written by passing its own marshaller. When avatar is null,
				// the ?. passes null for this field.
				writer.writeObject(UserFragment.RESPONSE_FIELDS[3], avatar?.marshaller())
				// Each Role is written as one object item through its own marshaller. The list
				// parameter of the lambda is nullable in the writer's signature, so the ?. guards
				// it even though roles itself is non-null.
				writer.writeList(UserFragment.RESPONSE_FIELDS[4], roles) { mutableListOf, listItemWriter ->
					mutableListOf?.forEach { mutableListItem ->
						listItemWriter.writeObject(mutableListItem.marshaller())
					}
				}
				writer.writeInt(UserFragment.RESPONSE_FIELDS[5], daysRegistered)
				writer.writeObject(UserFragment.RESPONSE_FIELDS[6], banned?.marshaller())
				writer.writeString(UserFragment.RESPONSE_FIELDS[7], bio)
				// Because rating is non-null, its marshaller is always passed, unlike the optional
				// objects written around it.
				writer.writeObject(UserFragment.RESPONSE_FIELDS[8], rating.marshaller())
				writer.writeObject(UserFragment.RESPONSE_FIELDS[9], location?.marshaller())
			}
		}
	}

	data class Avatar(
		val __typename: String,
		val main: String?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(UserFragment.Avatar.RESPONSE_FIELDS[0], __typename)
					writer.writeString(UserFragment.Avatar.RESPONSE_FIELDS[1], main)
				}
			}
		}

		/**
		 * Reads the avatar object: __typename is required and main is optional.
		 */
		companion object AvatarMapper {
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(
					responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forString(
					responseName = "main",
					fieldName = "main",
					arguments = null,
					optional = true,
					conditions = null
				)
			)

			operator fun invoke(reader: ResponseReader): Avatar {
				// A missing __typename makes !! throw NullPointerException, while main simply
				// stays null when it is absent.
				val __typename = reader.readString(UserFragment.Avatar.RESPONSE_FIELDS[0])!!
				val main = reader.readString(UserFragment.Avatar.RESPONSE_FIELDS[1])

				return Avatar(__typename, main)
			}
		}
	}

	data class Role(
		val __typename: String,
		val iD: String
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(UserFragment.Role.RESPONSE_FIELDS[0], __typename)
					// The ID custom scalar is written with writeCustom and needs the same
					// CustomTypeField cast as the top-level id.
					writer.writeCustom(UserFragment.Role.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, iD)
				}
			}
		}

		companion object RoleMapper {
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(
					responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forCustomType(
					responseName = "ID",
					fieldName = "ID",
					arguments = null,
					optional = false,
					scalarType = CustomType.ID,
					conditions = null
				)
			)

			operator fun invoke(reader: ResponseReader): Role {
				val __typename = reader.readString(UserFragment.Role.RESPONSE_FIELDS[0])!!
				// The ID scalar is read as a String through readCustomType, and a null value
				// throws.
				val iD = reader.readCustomType<String>(UserFragment.Role.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!

				return Role(__typename, iD)
			}
		}
	}

	/**
	 * until is typed Any because it comes through the adapter for CustomType.TIMESECOND. Its
	 * runtime class depends on the adapter the client supplies for that scalar.
	 */
	data class AsTemporaryUserBan(
		val __typename: String,
		val until: Any
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(UserFragment.AsTemporaryUserBan.RESPONSE_FIELDS[0], __typename)
					writer.writeCustom(
						UserFragment.AsTemporaryUserBan.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
						until
					)
				}
			}
		}

		companion object TemporaryUserBanMapper {
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(
					responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forCustomType(
					responseName = "until",
					fieldName = "until",
					arguments = null,
					optional = false,
					scalarType = CustomType.TIMESECOND,
					conditions = null
				)
			)

			operator fun invoke(reader: ResponseReader): AsTemporaryUserBan {
				val __typename = reader.readString(UserFragment.AsTemporaryUserBan.RESPONSE_FIELDS[0])!!
				// Both __typename and until are required, so a null from the reader for either one
				// throws.
				val until = reader.readCustomType<Any>(UserFragment.AsTemporaryUserBan.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!

				return AsTemporaryUserBan(__typename, until)
			}
		}
	}

	data class AsPermanentUserBan(
		val __typename: String,
		val type: BanType
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(UserFragment.AsPermanentUserBan.RESPONSE_FIELDS[0], __typename)
					// The enum is written as its rawValue string, which is the same string form
					// that invoke passes to BanType.safeValueOf when reading.
					writer.writeString(UserFragment.AsPermanentUserBan.RESPONSE_FIELDS[1], type.rawValue)
				}
			}
		}

		companion object PermanentUserBanMapper {
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(
					responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forEnum(
					responseName = "type",
					fieldName = "type",
					arguments = null,
					optional = false,
					conditions = null
				)
			)

			operator fun invoke(reader: ResponseReader): AsPermanentUserBan {
				val __typename = reader.readString(UserFragment.AsPermanentUserBan.RESPONSE_FIELDS[0])!!
				// type is read as a raw string and then converted to BanType by safeValueOf, so
				// the enum round-trips through its string form.
				val type = BanType.safeValueOf(reader.readString(UserFragment.AsPermanentUserBan.RESPONSE_FIELDS[1])!!)

				return AsPermanentUserBan(__typename, type)
			}
		}
	}

	/**
	 * Models the polymorphic ban value as its __typename plus one nullable slot for each concrete
	 * type, TemporaryUserBan and PermanentUserBan.
	 */
	data class Value(
		val __typename: String,
		val asTemporaryUserBan: AsTemporaryUserBan?,
		val asPermanentUserBan: AsPermanentUserBan?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(UserFragment.Value.RESPONSE_FIELDS[0], __typename)
					// Each variant writes its fields through writeFragment at the same level as
					// __typename, not as a nested object. An absent variant passes null.
					writer.writeFragment(asTemporaryUserBan?.marshaller())
					writer.writeFragment(asPermanentUserBan?.marshaller())
				}
			}
		}

		companion object ValueMapper {
			/**
			 * Entries 1 and 2 are fragment fields whose conditions are type conditions on the
			 * concrete type names. Only invoke's readFragment calls use them; the marshaller does
			 * not.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(
					responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forFragment(
					responseName = "__typename",
					fieldName = "__typename",
					conditions = listOf(ResponseField.Condition.typeCondition(arrayOf("TemporaryUserBan")))
				),
				ResponseField.forFragment(
					responseName = "__typename",
					fieldName = "__typename",
					conditions = listOf(ResponseField.Condition.typeCondition(arrayOf("PermanentUserBan")))
				)
			)

			operator fun invoke(reader: ResponseReader): Value {
				val __typename = reader.readString(UserFragment.Value.RESPONSE_FIELDS[0])!!
				// Both fragment reads run on the same reader, each with its own type condition.
				// Their results stay nullable, so a value that carries the fields of only one
				// concrete type still builds.
				val asTemporaryUserBan = reader.readFragment(UserFragment.Value.RESPONSE_FIELDS[1]) { reader ->
					UserFragment.AsTemporaryUserBan.TemporaryUserBanMapper.invoke(
							reader
						)
				}

				val asPermanentUserBan = reader.readFragment(UserFragment.Value.RESPONSE_FIELDS[2]) { reader ->
					UserFragment.AsPermanentUserBan.PermanentUserBanMapper.invoke(
							reader
						)
				}

				return Value(__typename, asTemporaryUserBan, asPermanentUserBan)
			}
		}
	}

	/**
	 * Holds the ban, whose type is also given at this outer level next to the nested value object,
	 * which is required.
	 */
	data class Banned(
		val __typename: String,
		val type: BanType,
		val value: Value
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(UserFragment.Banned.RESPONSE_FIELDS[0], __typename)
					writer.writeString(UserFragment.Banned.RESPONSE_FIELDS[1], type.rawValue)
					writer.writeObject(UserFragment.Banned.RESPONSE_FIELDS[2], value.marshaller())
				}
			}
		}

		companion object BannedMapper {
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(
					responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forEnum(
					responseName = "type",
					fieldName = "type",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forObject(
					responseName = "value",
					fieldName = "value",
					arguments = null,
					optional = false,
					conditions = null
				)
			)

			operator fun invoke(reader: ResponseReader): Banned {
				val __typename = reader.readString(UserFragment.Banned.RESPONSE_FIELDS[0])!!
				val type = BanType.safeValueOf(reader.readString(UserFragment.Banned.RESPONSE_FIELDS[1])!!)
				// value is required: readObject runs ValueMapper on the nested object, and !!
				// throws if the result is null.
				val value = reader.readObject(UserFragment.Banned.RESPONSE_FIELDS[2]) { reader ->
					UserFragment.Value.ValueMapper.invoke(
							reader
						)
				}!!

				return Banned(__typename, type, value)
			}
		}
	}

	/**
	 * rating and position are kept as Strings exactly as received, not parsed into numbers.
	 */
	data class Rating(
		val __typename: String,
		val rating: String,
		val position: String
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(UserFragment.Rating.RESPONSE_FIELDS[0], __typename)
					writer.writeString(UserFragment.Rating.RESPONSE_FIELDS[1], rating)
					writer.writeString(UserFragment.Rating.RESPONSE_FIELDS[2], position)
				}
			}
		}

		companion object RatingMapper {
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(
					responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forString(
					responseName = "rating",
					fieldName = "rating",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forString(
					responseName = "position",
					fieldName = "position",
					arguments = null,
					optional = false,
					conditions = null
				)
			)

			operator fun invoke(reader: ResponseReader): Rating {
				val __typename = reader.readString(UserFragment.Rating.RESPONSE_FIELDS[0])!!
				val rating = reader.readString(UserFragment.Rating.RESPONSE_FIELDS[1])!!
				// All three fields are forced non-null, so a Rating missing any of them throws.
				val position = reader.readString(UserFragment.Rating.RESPONSE_FIELDS[2])!!

				return Rating(__typename, rating, position)
			}
		}
	}

	/**
	 * Combines __typename with a Fragments holder. The holder's data lives in the same response
	 * object, not in a nested one.
	 */
	data class Location(
		val __typename: String,
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(UserFragment.Location.RESPONSE_FIELDS[0], __typename)
					// The fragment's marshaller writes into this same writer rather than into a
					// child object. This mirrors invoke, which hands the same reader to
					// FragmentsMapper.
					fragments.marshaller().marshal(writer)
				}
			}
		}

		/**
		 * Wraps the single named fragment spread, UserLocationFragment, that the location
		 * selection uses.
		 */
		data class Fragments(
			val userLocationFragment: UserLocationFragment
		) {
			fun marshaller(): ResponseFieldMarshaller {
				return object : ResponseFieldMarshaller {
					override fun marshal(writer: ResponseWriter) {
						writer.writeFragment(userLocationFragment.marshaller())
					}
				}
			}

			companion object FragmentsMapper {
				/**
				 * This field has no conditions, so the fragment is read whatever the location's
				 * __typename is.
				 */
				val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forFragment(
						responseName = "__typename",
						fieldName = "__typename",
						conditions = null
					)
				)

				operator fun invoke(reader: ResponseReader): Fragments {
					// UserLocationFragment.map parses from the reader it is given, and !! makes
					// the whole location fail if that result is null.
					val userLocationFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
						UserLocationFragment.map(reader)
					}!!

					return Fragments(userLocationFragment)
				}
			}
		}

		companion object LocationMapper {
			/**
			 * Only index 0 of this array is used, by both invoke and the marshaller.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(
					responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null
				),
				ResponseField.forString(
					responseName = "__typename",
					fieldName = "__typename",
					arguments = null,
					optional = false,
					conditions = null
				)
			)

			operator fun invoke(reader: ResponseReader): Location {
				val __typename = reader.readString(UserFragment.Location.RESPONSE_FIELDS[0])!!
				// The same reader is passed on, not a child reader, so UserLocationFragment's
				// fields are read from the location object itself.
				val fragments = UserFragment.Location.Fragments.FragmentsMapper.invoke(reader)

				return Location(__typename, fragments)
			}
		}
	}

	companion object {
		/**
		 * Indices 0 to 9 of this array are hard-coded in both marshaller and invoke. Inserting or
		 * reordering an entry shifts every later index in both places.
		 */
		val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString(
				responseName = "__typename",
				fieldName = "__typename",
				arguments = null,
				optional = false,
				conditions = null
			),
			ResponseField.forCustomType(
				responseName = "id",
				fieldName = "id",
				arguments = null,
				optional = false,
				scalarType = CustomType.ID,
				conditions = null
			),
			ResponseField.forString(
				responseName = "name",
				fieldName = "name",
				arguments = null,
				optional = false,
				conditions = null
			),
			ResponseField.forObject(
				responseName = "avatar",
				fieldName = "avatar",
				arguments = null,
				optional = true,
				conditions = null
			),
			ResponseField.forList(
				responseName = "roles",
				fieldName = "roles",
				arguments = null,
				optional = false,
				conditions = null
			),
			ResponseField.forInt(
				responseName = "daysRegistered",
				fieldName = "daysRegistered",
				arguments = null,
				optional = true,
				conditions = null
			),
			ResponseField.forObject(
				responseName = "banned",
				fieldName = "banned",
				arguments = null,
				optional = true,
				conditions = null
			),
			ResponseField.forString(
				responseName = "bio",
				fieldName = "bio",
				arguments = null,
				optional = true,
				conditions = null
			),
			ResponseField.forObject(
				responseName = "rating",
				fieldName = "rating",
				arguments = null,
				optional = false,
				conditions = null
			),
			ResponseField.forObject(
				responseName = "location",
				fieldName = "location",
				arguments = null,
				optional = true,
				conditions = null
			)
		)
		/**
		 * Holds the GraphQL text of the fragment. Its selections match the RESPONSE_FIELDS arrays
		 * field for field, including the two type-conditioned branches under value and the
		 * UserLocationFragment spread under location.
		 */
		private const val fragmentDefinition: String = "fragment UserFragment on User {\n  __typename\n  id\n  name\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n}"

		/**
		 * Parses one user from the reader, reading the fields in the order of RESPONSE_FIELDS.
		 * Required fields are forced with !!, and the optional ones keep the null the reader
		 * returns.
		 */
		operator fun invoke(reader: ResponseReader): UserFragment {
			val __typename = reader.readString(UserFragment.RESPONSE_FIELDS[0])!!
			val id = reader.readCustomType<String>(UserFragment.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
			val name = reader.readString(UserFragment.RESPONSE_FIELDS[2])!!
			// readObject calls AvatarMapper only when an avatar object is present. Otherwise
			// avatar stays null.
			val avatar = reader.readObject(UserFragment.RESPONSE_FIELDS[3]) { reader ->
				UserFragment.Avatar.AvatarMapper.invoke(
						reader
					)
			}

			// readList gives a list of nullable items, and the map with !! turns it into
			// List<Role>. For two role objects the result is two Roles. A list like [role, null]
			// throws at the second item, and a missing roles field throws at the outer !!.
			val roles = reader.readList(UserFragment.RESPONSE_FIELDS[4]) { listItemReader ->
				listItemReader.readObject { reader ->
					UserFragment.Role.RoleMapper.invoke(reader)
				}
			}!!.map { mutableListItem ->
				mutableListItem!!
			}
			// daysRegistered is an optional Int, so an absent value stays null rather than
			// becoming 0.
			val daysRegistered = reader.readInt(UserFragment.RESPONSE_FIELDS[5])
			// banned is optional at this level, but once it is present, BannedMapper requires its
			// type and value.
			val banned = reader.readObject(UserFragment.RESPONSE_FIELDS[6]) { reader ->
				UserFragment.Banned.BannedMapper.invoke(
						reader
					)
			}

			val bio = reader.readString(UserFragment.RESPONSE_FIELDS[7])
			// rating is required, so a missing rating object throws at the !!.
			val rating = reader.readObject(UserFragment.RESPONSE_FIELDS[8]) { reader ->
				UserFragment.Rating.RatingMapper.invoke(reader)
			}!!
			// location is optional, and when it is present LocationMapper reads it together with
			// its UserLocationFragment data.
			val location = reader.readObject(UserFragment.RESPONSE_FIELDS[9]) { reader ->
				UserFragment.Location.LocationMapper.invoke(reader)
			}

			// The arguments are positional and must follow the order of the data class properties.
			// Swapping two String arguments, such as name and bio, would still compile.
			return UserFragment(
				__typename,
				id,
				name,
				avatar,
				roles,
				daysRegistered,
				banned,
				bio,
				rating,
				location
			)
		}
	}
}
