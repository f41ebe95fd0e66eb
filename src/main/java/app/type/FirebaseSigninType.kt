package app.type

/** The schema's FirebaseSigninType enum: how the Firebase user signed in. */
enum class FirebaseSigninType(private val rawValue: String) {
    EMAIL_LINK("EMAIL_LINK"), PHONE("PHONE");

    fun rawValue(): String = rawValue
}
