/*
 * Builds an option model whose link is converted by the passed link mapper. The public entry
 * forwards to a private helper.
 */
package app.mapper3

import app.tag.model.OptionEntity
import model.OptionModel

internal fun OptionEntity.toOption(optionMapper: LinkMapper): OptionModel = convertOption(optionMapper)

private fun OptionEntity.convertOption(optionMapper: LinkMapper): OptionModel =
    OptionModel(
        link = optionMapper.convert(link)
    )
