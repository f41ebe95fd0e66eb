package domain

/** Whether a blog post is out or still the author's draft. */
enum class PublicationStatus { PUBLISHED, UNPUBLISHED }
