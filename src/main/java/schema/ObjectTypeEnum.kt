/*
 * Each constant's rawValue is the exact string used in GraphQL.
 */
package schema

import com.apollographql.apollo.api.EnumValue

/** The schema's ObjectTypeEnum. */
enum class ObjectTypeEnum(override val rawValue: String) : EnumValue {
    BLOGPOST("BLOGPOST"),
    COMMENT("COMMENT"),
    NEWS("NEWS");
}
