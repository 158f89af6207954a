package app.holders;

/** Receives the response of a GraphQL request that succeeded. */
public interface Consumer2 {
  void invoke(ResponseWrapper response);
}
