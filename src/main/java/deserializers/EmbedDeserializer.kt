/*
 * Turns one JSON block object into a BlockBodyEntity. It reads the "type" tag, keeps the "raw"
 * string, and hands "value" to the Gson context as the concrete Block class that the type selects.
 * An object without "type" becomes a default-constructed BlockBodyEntity. A missing, null or
 * primitive "value" becomes an empty UnknownBlock. For iframe and poll, the choice also depends on
 * fields inside the value object.
 */
package deserializers

import app.tag.model.AdEntity
import app.tag.model.AdStrings
import app.tag.model.Block
import app.tag.model.BlockBodyEntity
import app.tag.model.DugoutBlock
import app.tag.model.IframeBlock
import app.tag.model.ImageBlock
import app.tag.model.InstagramBlock
import app.tag.model.LinkedImageBlock
import app.tag.model.ListBlock
import app.tag.model.ParagraphBlock
import app.tag.model.SubtitleBlock
import app.tag.model.TwitterBlock
import app.tag.model.UnknownBlock
import app.tag.model.YoutubeBlock
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class EmbedDeserializer : JsonDeserializer<BlockBodyEntity> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BlockBodyEntity {
        val jsonObject = json.asJsonObject
        var bodyElement: BlockBodyEntity
        // This only catches an absent key, because Gson keeps an explicit JSON null as JsonNull
        // rather than as null.
        if (jsonObject.get("type") != null) {
            val type = jsonObject.get("type").asString;
            val rawString = jsonObject.get("raw").asString

            val value = jsonObject.get("value")
            val valueElement: Block = if (jsonObject.has("value")) {
                // A string or number cannot be mapped onto a block class, so these shapes fall
                // back to the same empty UnknownBlock used when "value" is missing.
                if (value.isJsonNull || value.isJsonPrimitive) {
                    defaultBlock(context)
                } else {
                    val valueObject = value.asJsonObject
                    when (type) {
                        "iframe" -> {
                            // An iframe whose "source" string contains "dugout" becomes a
                            // DugoutBlock, and every other iframe becomes a plain IframeBlock.
                            if (isDugoutSource(valueObject)) {
                                context.deserialize(valueObject, DugoutBlock::class.java)
                            } else {
                                context.deserialize(valueObject, IframeBlock::class.java)
                            }
                        }
                        "ad" -> context.deserialize(valueObject, AdEntity::class.java)
                        "image" -> context.deserialize(valueObject, ImageBlock::class.java)
                        "linked-image" -> context.deserialize(valueObject, LinkedImageBlock::class.java)
                        "poll" -> {
                            // A poll becomes AdStrings only when its value carries an "id" key,
                            // and otherwise an UnknownBlock.
                            if (valueObject.get("id") != null) {
                                context.deserialize(valueObject, AdStrings::class.java)
                            } else {
                                context.deserialize(valueObject, UnknownBlock::class.java)
                            }
                        }
                        "instagram" -> context.deserialize(valueObject, InstagramBlock::class.java)
                        "twitter" -> context.deserialize(valueObject, TwitterBlock::class.java)
                        "youtube" -> context.deserialize(valueObject, YoutubeBlock::class.java)
                        "paragraph" -> context.deserialize(valueObject, ParagraphBlock::class.java)
                        "list" -> context.deserialize(valueObject, ListBlock::class.java)
                        "subtitle" -> context.deserialize(valueObject, SubtitleBlock::class.java)
                        else -> context.deserialize(valueObject, UnknownBlock::class.java)
                    }
                }
            } else {
                defaultBlock(context)
            }
            // The original type string is kept alongside the parsed block, so unmatched types can
            // still be identified by their tag.
            bodyElement = BlockBodyEntity(type, rawString, valueElement)
        } else {
            bodyElement = BlockBodyEntity()
        }
        return bodyElement
    }

    /**
     * The match is a case-sensitive substring test, so "Dugout" in the source would not select
     * DugoutBlock.
     */
    private fun isDugoutSource(body: JsonObject) =
        body.has("source") && body["source"].asString.contains("dugout")

    /**
     * Deserializing an empty JsonObject through the context gives an UnknownBlock with Gson's
     * default for every field, and still applies any adapter registered for UnknownBlock.
     */
    private fun defaultBlock(context: JsonDeserializationContext): Block =
        context.deserialize<UnknownBlock>(JsonObject(), UnknownBlock::class.java)

    companion object
}
