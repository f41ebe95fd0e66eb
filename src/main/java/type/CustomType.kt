/*
 * Maps the schema's custom scalars to Kotlin class names for Apollo: ID and URL read as String,
 * TimeSecond as Any.
 */
package type

import com.apollographql.apollo.api.ScalarType

/** The GraphQL schema's custom scalars. */
enum class CustomType(private val typeName: String, private val className: String) : ScalarType {
    ID("ID", "kotlin.String"),
    TIMESECOND("TimeSecond", "kotlin.Any"),
    URL("URL", "kotlin.String");

    override fun typeName(): String = typeName

    override fun className(): String = className
}
