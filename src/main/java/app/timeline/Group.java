/*
 * Named list of Entry values, with NONE as the constant 0. The list is stored as given, not
 * copied, so later changes to it show through.
 */
package app.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Group
{
	public static final int NONE;
	
	static
	{
		NONE = 0;
		Collections.unmodifiableList(new ArrayList<>());
	}
	
	public final String   name;
	public final List<Entry> entries;
	
	
	public Group(String name, List<Entry> entries)
	{
		this.name   = name;
		this.entries = entries;
	}
	
}
