/*
 * Builds a TagElement from a JSON tag that has "id" and "title" and may have an "object" holding
 * "type" and "value". The type name is turned into a TagTypeEnum by TagTypeParser. createTag then
 * picks the entity class for the value and wraps it in TagObjectEntity together with the enum. If
 * the type or the value is missing, the tag gets a TagObjectEntity marked NONE.
 */
package deserializers

import app.tag.model.EmptyTagEntity
import app.tag.model.TagObjectEntity
import app.tag.model.TagElement
import app.tag.model.TagPlayerEntity
import app.tag.model.TagTeamEntity
import app.tag.model.TagTournamentEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import etalon.tribuna.com.enums.TagTypeEnum
import java.lang.reflect.Type
import tags.TagTypeParser

class TagDeserializer : JsonDeserializer<TagElement> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TagElement {
        val jsonObject = json.asJsonObject
        val id = jsonObject["id"].asString
        val title = jsonObject["title"].asString
        val jsonElement = jsonObject["object"]
        val typeName: String?
        var valueElement: JsonElement? = null
        if (jsonElement != null) {
            val objectElement = jsonElement.asJsonObject
            // The safe call makes a missing "type" yield null instead of throwing.
            typeName = objectElement["type"]?.asString
            valueElement = objectElement["value"]
        } else {
            typeName = null
        }

        // Both parts are required: an object with a "type" but no "value" still ends up as NONE.
        val objectElement = if (typeName != null && valueElement != null) {
            createTag(TagTypeParser.parse(typeName), context, valueElement)
        } else {
            TagObjectEntity(TagTypeEnum.NONE)

        }
        return TagElement(id, title, objectElement)
    }

    /**
     * PLAYER, TEAM and TOURNAMENT map to their own entity classes. Any other constant deserializes
     * into EmptyTagEntity but keeps its original enum value in the wrapper.
     */
    private fun createTag(tte: TagTypeEnum, context: JsonDeserializationContext, jsonElement: JsonElement) =
        TagObjectEntity(
            tte, when (tte) {
                TagTypeEnum.PLAYER -> context.deserialize(jsonElement, TagPlayerEntity::class.java)
                TagTypeEnum.TEAM -> context.deserialize(jsonElement, TagTeamEntity::class.java)
                TagTypeEnum.TOURNAMENT -> context.deserialize(jsonElement, TagTournamentEntity::class.java)
                else -> context.deserialize(jsonElement, EmptyTagEntity::class.java)
            }
        )

    companion object
}
