// Stand-in for the maker's GraphQL code-generation marker on model classes; no effect here.
package com.facebook.graphql.modelutil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface GeneratedGraphQL {}
