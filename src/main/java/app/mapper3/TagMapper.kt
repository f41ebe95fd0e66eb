/*
 * Builds tag entities from network tag fragments, and maps tag entities to models. toTag sets the
 * tag's type through toTagType and its details through toTagDetails, which picks team, player or
 * tournament data. map then hands the entity to mapTag together with the three injected
 * sub-mappers. toTagSourceType converts one tag-source enum into the other.
 */
package app.mapper3

import app.codec.TagShortInfoFragment
import app.mapping.TagSource
import app.tag.model.TagElement
import app.tag.model.TagObjectEntity
import app.tag.model.TagPlayerEntity
import app.tag.model.TagTeamEntity
import app.tag.model.TagTournamentEntity
import app.tag.model.TagValue
import app.tag.model.LogoEntity
import etalon.tribuna.com.enums.TagTypeEnum
import base.BaseMapper
import schema.TagSourceType
import schema.TagType
import model.TagModel

class TagMapper(
    private val tagPlayerMapper: TagPlayerMapper,
    private val tagTeamMapper: TagTeamMapper,
    private val tagTournamentMapper: TagTournamentMapper
) : BaseMapper<TagElement, TagModel>() {

    /**
     * TEAM, PLAYER and TOURNAMENT match one to one, and every other schema type becomes NONE.
     */
    private fun toTagType(type: TagType): TagTypeEnum =
        when (type) {
            TagType.TEAM -> TagTypeEnum.TEAM
            TagType.PLAYER -> TagTypeEnum.PLAYER
            TagType.TOURNAMENT -> TagTypeEnum.TOURNAMENT
            else -> TagTypeEnum.NONE
        }

    /**
     * Null fragments give null. When several sub-objects are set, team wins over player and player
     * wins over tournament. If none is set, the result is null.
     */
    private fun TagShortInfoFragment.TagObject.Fragments?.toTagDetails(): TagValue? =
        if (this != null) {
            val team = this.team
            val player = this.player
            val tournament = this.tournament
            if (team != null) {
                TagTeamEntity(
                    id = team.id,
                    logo = LogoEntity(team.logo.url),
                    kit = LogoEntity(team.kit.url)
                )
            } else if (player != null) {
                // Example for showInPlayerScreen: clubs [{type 2, name "club"}, {type 1, name
                // "club"}] gives true. A null clubs list, null entries only, or no matching entry
                // gives false.
                TagPlayerEntity(
                    id = player.id,
                    avatar = LogoEntity(player.logo.url),
                    name = player.name,
                    lastName = player.lastName,
                    // true when the player has a type 1 entry whose club name is "club"
                    showInPlayerScreen = player.clubs?.find { it != null && it.type == 1 && it.club?.name == "club" } != null,
                )
            } else if (tournament != null) {
                TagTournamentEntity(
                    id = tournament.id,
                    logo = LogoEntity(tournament.logo.url)
                )
            } else null
        } else null

    /**
     * The type and the details are derived independently. A tag typed TEAM can therefore carry
     * player details, or no details at all.
     */
    fun toTag(tag: TagShortInfoFragment): TagElement =
        TagElement(
            id = tag.id,
            title = tag.title,
            tagObject = TagObjectEntity(
                type = toTagType(tag.obj.type),
                value = tag.obj.fragments?.fragments.toTagDetails()
            )
        )

    /**
     * The when has no else branch. Adding a TagSource constant makes this fail to compile until a
     * branch for it is added.
     */
    fun toTagSourceType(tagSource: TagSource): TagSourceType =
        when (tagSource) {
            TagSource.TAG -> TagSourceType.TAG
            TagSource.PLAYER -> TagSourceType.PLAYER
            TagSource.TOURNAMENT -> TagSourceType.TOURNAMENT
            TagSource.TEAM -> TagSourceType.TEAM
        }

    override fun map(tag: TagElement?): TagModel? =
        tag?.mapTag(tagPlayerMapper, tagTeamMapper, tagTournamentMapper)

    private companion object
}
