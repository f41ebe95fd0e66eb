/*
 * These are the kinds of object a complaint can target; their names are matched to GraphQL enum
 * constants.
 */
package complaint

enum class ComplaintType {
    NEWS,
    CHAT,
    BLOGPOST,
    USER;
}
