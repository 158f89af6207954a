/*
 * Kotlin function that turns each element to text with String.valueOf, writing "(this Collection)"
 * when the element is the very collection being printed. That stops a collection that contains
 * itself from recursing.
 */
package app.holders;

import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;

public final class CollectionToString implements Function1 {
    public final AbstractCollection collection;

    public CollectionToString(AbstractCollection sourceCollection) {
        this.collection = sourceCollection;
    }

    @Override
    public final Object invoke(Object obj) {
        return obj == this.collection ? "(this Collection)" : String.valueOf(obj);
    }
}
