package app.holders;

import androidx.annotation.Nullable;
import org.json.JSONObject;

/** Base of the GraphQL models: a node of the response tree, read from its JSON. */
public class GraphQLNode {
  public final JSONObject json;

  public GraphQLNode(JSONObject json) {
    this.json = json;
  }

  /** The string field, or null when it is missing or null. */
  @Nullable
  public String getString(String name) {
    return json.isNull(name) ? null : json.optString(name);
  }

  /** The child node as the given model class, or null when it is missing. */
  @Nullable
  public <T extends GraphQLNode> T getNode(String name, Class<T> type) {
    JSONObject child = json.optJSONObject(name);
    return child == null ? null : GraphQLNode.create(type, child);
  }

  /** The enum constant named by the field; the unset value when it is missing or unknown. */
  public <E extends Enum<E>> E getEnum(String name, E unsetValue) {
    String value = getString(name);
    for (E constant : unsetValue.getDeclaringClass().getEnumConstants()) {
      if (constant.name().equals(value)) {
        return constant;
      }
    }
    return unsetValue;
  }

  static <T> T create(Class<T> type, JSONObject json) {
    try {
      return type.getConstructor(JSONObject.class).newInstance(json);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Not a GraphQL model: " + type, e);
    }
  }
}
