package app.di9

import app.tag.model.BlockBodyEntity
import app.tag.model.BlockElementEntity
import app.tag.model.TagElement
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import deserializers.EmbedDeserializer
import deserializers.InlineDeserializer
import deserializers.TagDeserializer
import org.koin.dsl.module

val gsonModule = module {
    // The single runs its lambda once, so the new GsonBuilder in the getter below is built only on
    // the first request.
    single<Gson> { gson }
}

/**
 * registerTypeAdapter matches the exact class only, not subclasses. Any new entity needing custom
 * parsing must be listed here. Reading this property directly builds a fresh Gson each time.
 */
private val gson : Gson
    get() = GsonBuilder()
        .registerTypeAdapter(BlockBodyEntity::class.java, EmbedDeserializer())
        .registerTypeAdapter(BlockElementEntity::class.java, InlineDeserializer())
        .registerTypeAdapter(TagElement::class.java, TagDeserializer())
        .create()
