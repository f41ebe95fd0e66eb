package app.di9

import app.comment.CommentEntity
import app.json.CommentDeserializer
import app.json.MediaSourceDeserializer
import app.json.PollDeserializer
import app.json.PostDeserializer
import app.media.MediaEntity
import app.media.MediaSourceEntity
import app.media.json.MediaDeserializer
import app.notifications.NotificationEntity
import app.notification.json.NotificationDeserializer
import app.poll.PollEntity
import app.post.PostEntity
import app.prefs.SettingsDeserializer
import app.reactions.ReactionEntity
import app.reactions.json.ReactionDeserializer
import app.settings.SettingsEntity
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
        .registerTypeAdapter(PostEntity::class.java, PostDeserializer())
        .registerTypeAdapter(CommentEntity::class.java, CommentDeserializer())
        .registerTypeAdapter(TagElement::class.java, TagDeserializer())
        .registerTypeAdapter(SettingsEntity::class.java, SettingsDeserializer())
        .registerTypeAdapter(MediaEntity::class.java, MediaDeserializer())
        .registerTypeAdapter(PollEntity::class.java, PollDeserializer())
        .registerTypeAdapter(MediaSourceEntity::class.java, MediaSourceDeserializer())
        .registerTypeAdapter(NotificationEntity::class.java, NotificationDeserializer())
        .registerTypeAdapter(ReactionEntity::class.java, ReactionDeserializer())
        .create()
