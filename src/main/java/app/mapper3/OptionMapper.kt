/*
 * Maps option entities to option models using an injected LinkMapper. A null option gives null.
 */
package app.mapper3

import app.tag.model.OptionEntity
import base.BaseMapper
import model.OptionModel

class OptionMapper(
    private val optionMapper: LinkMapper
) : BaseMapper<OptionEntity, OptionModel>() {
    override fun map(option: OptionEntity?): OptionModel? = option?.toOption(optionMapper)
}
