package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/** The StatTeamStandingLine selection on statTeamStandingLine, with its team (StatTeamStandingFragment). */
data class StatTeamStandingLine(
    val __typename: String,
    val rank: Int?,
    val played: Int?,
    val win: Int?,
    val draw: Int?,
    val loss: Int?,
    val goalsFor: Int?,
    val goalsAgainst: Int?,
    val points: Int?,
    val currentOutcome: String?,
    val team: Team?
) {
    data class Team(val id: String, val name: String?, val logo: String?, val kit: String?)

    private class Picture(val main: String?)

    private val numbers get() = listOf(rank, played, win, draw, loss, goalsFor, goalsAgainst, points)

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { w ->
        w.writeString(typename, __typename)
        numbers.forEachIndexed { i, v -> w.writeInt(numberFields[i], v) }
        w.writeString(outcome, currentOutcome)
        w.writeObject(team_, team?.let { t ->
            ResponseFieldMarshaller { tw ->
                tw.writeString(typename, "statTeam")
                tw.writeCustom(id_, t.id)
                tw.writeString(name, t.name)
                tw.writeObject(logo, picture(t.logo))
                tw.writeObject(kit, picture(t.kit))
            }
        })
    }

    companion object {
        private val typename = ResponseField.forString("__typename", "__typename", null, false, null)
        private val numberNames = listOf("rank", "played", "win", "draw", "loss", "goalsFor", "goalsAgainst", "points")
        private val numberFields = numberNames.map { ResponseField.forInt(it, it, null, true, null) }
        private val outcome = ResponseField.forString("current_outcome", "current_outcome", null, true, null)
        private val team_ = ResponseField.forObject("team", "team", null, true, null)
        private val id_ = ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
        private val name = ResponseField.forString("name", "name", null, true, null)
        private val logo = ResponseField.forObject("logo", "picture", mapOf("format" to "LOGO", "productType" to "TRIBUNA"), true, null)
        private val kit = ResponseField.forObject("kit", "picture", mapOf("format" to "KIT", "productType" to "TRIBUNA"), true, null)
        private val main = ResponseField.forString("main", "main", null, true, null)

        private fun picture(url: String?) = url?.let { ResponseFieldMarshaller { p -> p.writeString(typename, "statPicture"); p.writeString(main, it) } }

        operator fun invoke(reader: i2.o_2) = map(reader.real)

        fun map(reader: ResponseReader): StatTeamStandingLine {
            val n = numberFields.map { reader.readInt(it) }
            return StatTeamStandingLine(
                reader.readString(typename)!!, n[0], n[1], n[2], n[3], n[4], n[5], n[6], n[7],
                reader.readString(outcome),
                reader.readObject(team_) { t ->
                    Team(
                        t.readCustomType<String>(id_)!!, t.readString(name),
                        t.readObject(logo) { Picture(it.readString(main)) }?.main,
                        t.readObject(kit) { Picture(it.readString(main)) }?.main
                    )
                }
            )
        }
    }
}
