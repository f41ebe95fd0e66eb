/*
 * Reaction types with their GraphQL raw strings, NONE included.
 */
package schema

import com.apollographql.apollo.api.EnumValue

/** The schema's ReactionTypeEnum. */
enum class ReactionTypeEnum(override val rawValue: String) : EnumValue {
    LIKE("LIKE"),
    DISLIKE("DISLIKE"),
    RATE("RATE"),
    NONE("NONE");
}
