/*
 * Turns a tag entity into a tag model, converting its value with the sub-mapper that matches the
 * value's runtime type.
 */
package app.mapper3

import app.tag.model.TagElement
import app.tag.model.TagPlayerEntity
import app.tag.model.TagTeamEntity
import app.tag.model.TagTournamentEntity
import model.EmptyTagValue
import model.TagModel

/**
 * Id, title and type are copied as they are. A value that is null, or of any other type, gives an
 * EmptyTagValue instead of null.
 */
internal fun TagElement.mapTag(
    tagPlayerMapper: TagPlayerMapper,
    tagTeamMapper: TagTeamMapper,
    tagTournamentMapper: TagTournamentMapper
): TagModel = TagModel(
    id = id,
    title = title,
    type = tagObject.type,
    tagValue = when (val value = tagObject.value) {
        is TagPlayerEntity -> tagPlayerMapper.convert(value)
        is TagTeamEntity -> tagTeamMapper.convert(value)
        is TagTournamentEntity -> tagTournamentMapper.convert(value)
        else -> EmptyTagValue()
    }
)
