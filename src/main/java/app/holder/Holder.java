/*
 * Exposes one shared, raw-typed DefaultImpl, an empty nested implementation of SetFlagLambda.
 */
package app.holder;

public final class Holder<R>
{
	public static final DefaultImpl instance = new DefaultImpl<>();
	
	public static final class DefaultImpl<R> implements SetFlagLambda<R>
	{
	}
}
