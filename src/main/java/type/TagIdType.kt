package type

/** The GraphQL schema's TagIdType enum, under the name that the generated queries import. */
typealias TagIdType = schema.TagSourceType
