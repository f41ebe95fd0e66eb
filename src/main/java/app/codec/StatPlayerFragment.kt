/*
 * Maps a player between a response reader and a marshaller and flattens the nested objects:
 * avatar.main becomes a plain string, and each career's team id and type become fields of Career.
 * map unwraps the nesting through the private holders Avatar and Team. marshaller rebuilds it with
 * the fixed typenames statPicture, statCareer and statTeam. Field definitions are separate
 * companion values, and typename and id_ are reused at more than one level.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/** The StatPlayerFragment selection on statPlayer: id, names, avatar and the teams of its careers. */
data class StatPlayerFragment(
    val __typename: String,
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val avatar: String?,
    val careers: List<Career>?
) {
    /**
     * Flat form of one career. teamId and teamType are both null when the career has no team
     * object.
     */
    data class Career(val teamId: String?, val teamType: String?, val active: Boolean?)

    /**
     * Avatar and Team are holders used only inside map to carry a nested object's values out of
     * its readObject block.
     */
    private class Avatar(val main: String?)
    private class Team(val id: String, val type: String?)

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { w ->
        w.writeString(typename, __typename)
        w.writeCustom(id_, id)
        w.writeString(firstName_, firstName)
        w.writeString(lastName_, lastName)
        /**
         * An avatar string is written back as an object with typename statPicture, and a null
         * avatar writes null. The response's own picture typename is not kept by map.
         */
        w.writeObject(avatar_, avatar?.let { a -> ResponseFieldMarshaller { it.writeString(typename, "statPicture"); it.writeString(main, a) } })
        w.writeList(careers_, careers) { items, list ->
            items?.forEach { c ->
                list.writeObject(ResponseFieldMarshaller { cw ->
                    cw.writeString(typename, "statCareer")
                    // teamType is written only inside the team object, so it appears only when
                    // teamId is present.
                    cw.writeObject(team, c.teamId?.let { t ->
                        ResponseFieldMarshaller { tw -> tw.writeString(typename, "statTeam"); tw.writeCustom(id_, t); tw.writeString(type, c.teamType) }
                    })
                    cw.writeBoolean(active, c.active)
                })
            }
        }
    }

    companion object {
        /** The fragment's definition, for documents that spread it. */
        const val DEFINITION = """
fragment StatPlayerFragment on statPlayer {
  __typename
  id
  firstName
  lastName
  avatar {
    __typename
    main
  }
  careers {
    __typename
    team {
      __typename
      id
      type
    }
    active
  }
}
"""

        /**
         * typename is used for the player, picture, career and team objects, and id_ for both
         * player and team. main, team, type and active apply only to nested objects.
         */
        private val typename = ResponseField.forString("__typename", "__typename", null, false, null)
        private val id_ = ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
        private val firstName_ = ResponseField.forString("firstName", "firstName", null, true, null)
        private val lastName_ = ResponseField.forString("lastName", "lastName", null, true, null)
        private val avatar_ = ResponseField.forObject("avatar", "avatar", null, true, null)
        private val main = ResponseField.forString("main", "main", null, true, null)
        private val careers_ = ResponseField.forList("careers", "careers", null, true, null)
        private val team = ResponseField.forObject("team", "team", null, true, null)
        private val type = ResponseField.forString("type", "type", null, true, null)
        private val active = ResponseField.forBoolean("active", "active", null, true, null)

        /**
         * Throws when the player's __typename or id is missing, or when a present team lacks its
         * id. Null career entries are dropped, while a null careers list stays null.
         */
        fun map(reader: ResponseReader) = StatPlayerFragment(
            __typename = reader.readString(typename)!!,
            id = reader.readCustomType<String>(id_)!!,
            firstName = reader.readString(firstName_),
            lastName = reader.readString(lastName_),
            avatar = reader.readObject(avatar_) { Avatar(it.readString(main)) }?.main,
            careers = reader.readList(careers_) { item ->
                item.readObject { c ->
                    val t = c.readObject(team) { Team(it.readCustomType<String>(id_)!!, it.readString(type)) }
                    // A career without a team object gives Career(null, null, active).
                    Career(t?.id, t?.type, c.readBoolean(active))
                }
            }?.filterNotNull()
        )
    }
}
