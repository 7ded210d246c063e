/*
 * Immutable holder that ties a single Span reference to an anchor.
 */
package app.timeline;

public final class Anchor
{
	public final Span span;
	
	
	public Anchor(Span span)
	{
		this.span = span;
	}
	
}
