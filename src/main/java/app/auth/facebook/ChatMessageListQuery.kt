package app.auth.facebook

import app.codec.ChatMessageFragment
import type.CustomType

/** A page of a chat's messages, before or after a message, or its newest. */
data class ChatMessageListQuery(
    val chatId: String,
    val before: g2.l_2<String>,
    val after: g2.l_2<String>,
    val first: g2.l_2<Int>,
    val last: g2.l_2<Int>
) : g2.q_2<ChatMessageListQuery.Data, ChatMessageListQuery.Data, g2.o_2.c_2> {

    @Transient
    private val variables = object : g2.o_2.c_2() {
        override fun b() = i2.f_2 { writer ->
            writer.f("chatId", CustomType.ID, chatId)
            if (before.defined) writer.a("before", before.value)
            if (after.defined) writer.a("after", after.value)
            if (first.defined) writer.d("first", first.value)
            if (last.defined) writer.d("last", last.value)
        }

        override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("chatId", chatId)
            if (before.defined) put("before", before.value)
            if (after.defined) put("after", after.value)
            if (first.defined) put("first", first.value)
            if (last.defined) put("last", last.value)
        }
    }

    override fun e() = "ChatMessageList"

    override fun b() = QUERY_DOCUMENT

    override fun d(data: Data) = data

    override fun a(): i2.m_2<Data> = i2.m_2 { reader ->
        Data(reader.f(FIELDS[0]) { page -> page.k(LIST) { item -> item.b { ChatMessageFragment(it.real) } }!! }!!.filterNotNull())
    }

    override fun name(): g2.p_2 = OPERATION_NAME

    override fun c(persistedQuery: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: g2.u_2) =
        i2.h_2.a(this, persistedQuery, includeQueryDocument, scalarTypeAdapters)

    override fun f(): g2.o_2.c_2 = variables

    data class Data(val chatMessages: List<ChatMessageFragment>) : g2.o_2.b_2 {
        override fun a() = i2.n_2 { writer ->
            writer.i(FIELDS[0], i2.n_2 { page -> page.b(LIST, chatMessages) { items, listWriter -> items?.forEach { listWriter.a(it.marshaller()) } } })
        }
    }

    companion object {
        private val FIELDS = arrayOf(g2.s_2.g.h("chatMessages", "chatMessages", null, false, null))
        private val LIST = g2.s_2.g.g("list", "list", null, false, null)

        private val QUERY_DOCUMENT = i2.k_2.a(
            "query ChatMessageList(\$chatId: ID!, \$before: String, \$after: String, \$first: Int, \$last: Int) {\n" +
                "  chatMessages(chatId: \$chatId, before: \$before, after: \$after, first: \$first, last: \$last) {\n" +
                "    __typename\n" +
                "    list {\n" +
                "      __typename\n" +
                "      ...ChatMessageFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                ChatMessageFragment.DEFINITION
        )

        private val OPERATION_NAME = object : g2.p_2 {
            override fun name() = "ChatMessageList"
        }
    }
}
