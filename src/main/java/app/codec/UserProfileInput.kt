/*
 * Serializes the profile update input, writing only the fields whose Input is defined; an absent
 * field is left out of the request, while a field set to a null value is written as an explicit
 * null.
 */
package app.codec

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import type.CountryInput

/** The schema's UserProfileInput: the profile fields that an update changes (those left absent stay). */
data class UserProfileInput(
    val country: Input<String?> = Input.absent(),
    val lastName: Input<String?> = Input.absent(),
    val firstName: Input<String?> = Input.absent(),
    val location: Input<CountryInput?> = Input.absent()
) {
    fun marshaller() = InputFieldMarshaller { writer ->
        if (country.defined) writer.writeString("country", country.value)
        if (lastName.defined) writer.writeString("lastName", lastName.value)
        if (firstName.defined) writer.writeString("firstName", firstName.value)
        // A defined null location writes a null object, since no marshaller is built.
        if (location.defined) writer.writeObject("location", location.value?.marshaller())
    }
}
