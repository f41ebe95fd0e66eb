package registration

/** The token that the server gives the registered device. */
data class RegistrationResult(val token: String)
