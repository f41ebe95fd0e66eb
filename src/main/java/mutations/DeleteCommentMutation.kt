package mutations

import g2.n_2
import g2.o_2
import g2.p_2
import g2.s_2
import g2.u_2
import type.CustomType

data class DeleteCommentMutation(
    val id: String
) : n_2<DeleteCommentMutation.Data, DeleteCommentMutation.Data, o_2.c_2> {

    override fun e() = OPERATION_ID

    override fun b() = QUERY_DOCUMENT

    override fun c(persistQuery: Boolean, includeDocument: Boolean, scalarTypeAdapters: u_2) =
        i2.h_2.a(this, persistQuery, includeDocument, scalarTypeAdapters)

    override fun d(data: Data) = data

    override fun a(): i2.m_2<Data> = i2.m_2 { reader -> Data(reader) }

    override fun f(): o_2.c_2 = variables

    @Transient
    private val variables = object : o_2.c_2() {
        override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("id", id)
        }

        override fun b() = i2.f_2 { writer ->
            writer.f("id", CustomType.ID, id)
        }
    }

    override fun name(): p_2 = OPERATION_NAME

    data class Data(val deleteComment: SuccessResult?) : o_2.b_2 {
        override fun a() = i2.n_2 { writer -> writer.i(FIELDS[0], deleteComment?.marshaller()) }

        companion object {
            private val FIELDS = arrayOf(s_2.g.h("deleteComment", "deleteComment", null, true, null))

            operator fun invoke(reader: i2.o_2) = Data(reader.f(FIELDS[0]) { SuccessResult(it) })
        }
    }

    companion object {
        const val OPERATION_ID = "DeleteComment"

        val QUERY_DOCUMENT: String = i2.k_2.a(
            "mutation DeleteComment(\$id: ID!) {\n" +
                "  deleteComment(id: \$id) {\n" +
                "    __typename\n" +
                "    success\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME = object : p_2 {
            override fun name() = "DeleteComment"
        }
    }
}
