/*
 * Comparator that delegates to a TimestampComparator, held as Function2, and unboxes its numeric
 * result to int; negative, zero and positive keep their usual Comparator meaning.
 */
package app.playback.parsers;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final Function2 function;

    public FunctionComparator(TimestampComparator function) {
        this.function = function;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Function2 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return ((Number) function.invoke(o1, o2)).intValue();
    }
}
