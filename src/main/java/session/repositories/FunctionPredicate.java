package session.repositories;

import java.util.function.Predicate;

/**
 * Adapts cn.l_2 to Predicate. The function must return a Boolean, and a null result fails on
 * unboxing.
 */
public final class FunctionPredicate implements Predicate {
    public final cn.l_2 function;
    
    public FunctionPredicate(final ItemFilter function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object o) {
        cn.l_2 function = this.function;
        return (Boolean) function.invoke(o);
    }
}
