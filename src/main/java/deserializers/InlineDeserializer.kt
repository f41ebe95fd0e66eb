/*
 * Turns an inline JSON element into a BlockElementEntity by dispatching on its "type" tag. "text"
 * values become TextInline, "link" values become LinkInline, and any other tag becomes
 * UnknownInline, all through the Gson context. Without a "type" key the result is a default
 * BlockElementEntity.
 */
package deserializers

import app.tag.model.BlockElementEntity
import app.tag.model.InlineContent
import app.tag.model.LinkInline
import app.tag.model.TextInline
import app.tag.model.UnknownInline
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class InlineDeserializer : JsonDeserializer<BlockElementEntity> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
        json.asJsonObject.let { jsonObject ->
            if (jsonObject.get("type") != null) {
                val type = jsonObject.get("type").asString;
                val rawString = jsonObject.get("raw").asString
                // Whatever shape "value" has is passed straight into the chosen class's
                // deserialization.
                val value = jsonObject.get("value")

                // The tags are compared by exact string equality, so "Text" or "LINK" land in
                // UnknownInline.
                val valueElement: InlineContent = when  {
                    type == "text" -> context.deserialize(value, TextInline::class.java)
                    type == "link" -> context.deserialize(value, LinkInline::class.java)
                    else -> context.deserialize(value, UnknownInline::class.java)
                }
                BlockElementEntity(type, rawString, valueElement)
            } else {
                BlockElementEntity()
            }
        }

    companion object
}
