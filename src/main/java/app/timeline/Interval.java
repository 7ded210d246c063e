/*
 * Immutable pair of long start and end values, with no check that start precedes end.
 */
package app.timeline;

public final class Interval
{
	public final long start;
	public final long end;
	
	
	public Interval(long start, long end)
	{
		this.start = start;
		this.end   = end;
	}
	
}
