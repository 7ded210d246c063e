/*
 * Adapts a Kotlin one-argument function, here an EntryUserMatcher, to
 * java.util.function.Predicate, so it can be passed to Java APIs such as Collection.removeIf.
 */
package app.predicates;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate {
    public final Function1 function;

    public PredicateAdapter(EntryUserMatcher entryUserMatcher) {
        this.function = entryUserMatcher;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The result is cast to Boolean and unboxed, so a null result throws NullPointerException.
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }
}
