package app.auth.facebook

import app.codec.ChatMessageFragment
import type.CustomType

/** Each message that comes into a chat. */
data class ChatMessageAddedSubscription(
    val chatId: String
) : g2.o_2<ChatMessageAddedSubscription.Data, ChatMessageAddedSubscription.Data, g2.o_2.c_2>, com.apollographql.apollo.api.Subscription<ChatMessageAddedSubscription.Data, ChatMessageAddedSubscription.Data, g2.o_2.c_2> {

    @Transient
    private val variables = object : g2.o_2.c_2() {
        override fun b() = i2.f_2 { writer ->
            writer.f("chatId", CustomType.ID, chatId)
        }

        override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("chatId", chatId)
        }
    }

    override fun e() = "ChatMessageAdded"

    override fun b() = QUERY_DOCUMENT

    override fun d(data: Data) = data

    override fun a(): i2.m_2<Data> = i2.m_2 { reader -> Data(reader.f(FIELDS[0]) { ChatMessageFragment(it.real) }) }

    override fun name(): g2.p_2 = OPERATION_NAME

    override fun c(persistedQuery: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: g2.u_2) =
        i2.h_2.a(this, persistedQuery, includeQueryDocument, scalarTypeAdapters)

    override fun f(): g2.o_2.c_2 = variables

    data class Data(val chatMessageAdded: ChatMessageFragment?) : g2.o_2.b_2 {
        override fun a() = i2.n_2 { writer -> writer.i(FIELDS[0], chatMessageAdded?.marshaller()) }
    }

    companion object {
        private val FIELDS = arrayOf(g2.s_2.g.h("chatMessageAdded", "chatMessageAdded", null, true, null))

        private val QUERY_DOCUMENT = i2.k_2.a(
            "subscription ChatMessageAdded(\$chatId: ID!) {\n" +
                "  chatMessageAdded(chatId: \$chatId) {\n" +
                "    __typename\n" +
                "    ...ChatMessageFragment\n" +
                "  }\n" +
                "}\n" +
                ChatMessageFragment.DEFINITION
        )

        private val OPERATION_NAME = object : g2.p_2 {
            override fun name() = "ChatMessageAdded"
        }
    }
}
