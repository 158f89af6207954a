package app.holders;

import com.lorletix.runtimeipc.TypeInfo;
import com.lorletix.runtimeipc.TypeInfo_Struct;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the generated runtime-IPC types. */
public final class BitFieldUtil {
    private BitFieldUtil() {}

    /** The struct type info of a class marked {@code @Annotations.Reflect}. */
    public static TypeInfo getTypeInfo(Class<?> c) {
        return new TypeInfo_Struct(c);
    }

    public static <T> List<T> newArrayList() {
        return new ArrayList<>();
    }
}
