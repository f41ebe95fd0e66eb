// Bridge: g2.s_2 is the obfuscated name of Apollo 2's ResponseField. It holds the real field and is
// read and written through the i2 bridges (i2.o_2, i2.p_2).
package g2

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType

open class s_2(val real: ResponseField) {

    /** ResponseField.CustomTypeField */
    class d_2(real: ResponseField.CustomTypeField) : s_2(real) {
        val custom get() = real as ResponseField.CustomTypeField
    }

    /** ResponseField.Condition; a.a = typeCondition. */
    class c_2(val real: ResponseField.Condition) {
        companion object a {
            fun a(types: Array<String>) = c_2(ResponseField.Condition.typeCondition(types))
            fun a(type: String) = a(arrayOf(type))
        }
    }

    /** ResponseField's factories: i = forString, f = forInt, a = forBoolean, d = forEnum, h = forObject, g = forList, b = forCustomType, e = forFragment. */
    companion object g {
        private fun List<c_2>?.real() = this?.map { it.real }.orEmpty()

        fun i(responseName: String, fieldName: String, arguments: Map<String, Any?>?, optional: Boolean, conditions: List<c_2>?) =
            s_2(ResponseField.forString(responseName, fieldName, arguments, optional, conditions.real()))
        fun f(responseName: String, fieldName: String, arguments: Map<String, Any?>?, optional: Boolean, conditions: List<c_2>?) =
            s_2(ResponseField.forInt(responseName, fieldName, arguments, optional, conditions.real()))
        fun a(responseName: String, fieldName: String, arguments: Map<String, Any?>?, optional: Boolean, conditions: List<c_2>?) =
            s_2(ResponseField.forBoolean(responseName, fieldName, arguments, optional, conditions.real()))
        fun d(responseName: String, fieldName: String, arguments: Map<String, Any?>?, optional: Boolean, conditions: List<c_2>?) =
            s_2(ResponseField.forEnum(responseName, fieldName, arguments, optional, conditions.real()))
        fun h(responseName: String, fieldName: String, arguments: Map<String, Any?>?, optional: Boolean, conditions: List<c_2>?) =
            s_2(ResponseField.forObject(responseName, fieldName, arguments, optional, conditions.real()))
        fun g(responseName: String, fieldName: String, arguments: Map<String, Any?>?, optional: Boolean, conditions: List<c_2>?) =
            s_2(ResponseField.forList(responseName, fieldName, arguments, optional, conditions.real()))
        fun b(responseName: String, fieldName: String, arguments: Map<String, Any?>?, optional: Boolean, customScalarType: ScalarType, conditions: List<c_2>?) =
            d_2(ResponseField.forCustomType(responseName, fieldName, arguments, optional, customScalarType, conditions.real()))
        fun e(responseName: String, fieldName: String, conditions: List<c_2>?) =
            s_2(ResponseField.forFragment(responseName, fieldName, conditions.real()))
    }
}
