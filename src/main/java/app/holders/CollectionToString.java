package app.holders;

import kotlin.jvm.functions.Function1;

public final class CollectionToString implements Function1 {
    public final SourceCollection collection;

    public CollectionToString(SourceCollection sourceCollection) {
        this.collection = sourceCollection;
    }

    @Override
    public final Object invoke(Object obj) {
        // The identity check lets a collection that contains itself print "(this Collection)"
        // instead of recursing.
        return obj == this.collection ? "(this Collection)" : String.valueOf(obj);
    }
}
