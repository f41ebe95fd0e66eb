/*
 * Ban kinds, each carrying a private string value.
 */
package userban

enum class BanType(private val value: String) {
    SHADOW("shadowBan"), TEMPORARY("temporaryBan"), PERMANENT("temporaryBan"), NONE("none")
 }
