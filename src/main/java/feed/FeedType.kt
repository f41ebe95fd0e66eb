/*
 * Enumerates five feed kinds as plain constants with no fields or behaviour.
 */
package feed

enum class FeedType {
    NEWS, WORLD_FOOTBALL, MAIN_NEWS, BLOGS, TAGS
}
