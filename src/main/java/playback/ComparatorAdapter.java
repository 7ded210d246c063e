package playback;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

// Compares two objects with a two-argument function that returns a number.
public final class ComparatorAdapter implements Comparator {
    public final Function2 comparison;

    public ComparatorAdapter(Function2 comparison){
       this.comparison = comparison ;
   }
    @Override
    public final int compare(Object o1, Object o2) {
       Function2 comparison = this.comparison;
       // The function must return a Number. Anything else causes a ClassCastException, and only
       // the int part is used.
       return ((Number)comparison.invoke(o1, o2)).intValue();
    }
}
