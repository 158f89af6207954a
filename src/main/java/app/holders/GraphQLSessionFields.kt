package app.holders

/** The fields of a shared session, as a GraphQL node holds them. */
interface GraphQLSessionFields
