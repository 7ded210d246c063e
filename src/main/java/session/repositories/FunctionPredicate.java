package session.repositories;

import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;

/**
 * Adapts Function1 to Predicate. The function must return a Boolean, and a null result fails on
 * unboxing.
 */
public final class FunctionPredicate implements Predicate {
    public final Function1 function;
    
    public FunctionPredicate(final ItemFilter function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object o) {
        Function1 function = this.function;
        return (Boolean) function.invoke(o);
    }
}
