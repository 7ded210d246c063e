/*
 * Groups an Interval, a list of Group items, an Anchor and a label; the constructor stores the
 * list reference without copying it.
 */
package app.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Section
{
	public static final int NONE;
	
	static
	{
		NONE = 0;
		Collections.unmodifiableList(new ArrayList<>());
	}
	
	public final Interval info;
	public final List<Group> items;
	public final Anchor anchor;
	public final String label;
	
	
	public Section(
			Interval       info,
	        List<Group>    items,
	        Anchor         anchor,
	        String         label)
	{
		this.info   = info;
		this.items  = items;
		this.anchor = anchor;
		this.label  = label;
	}
	
	
	// minimal Builder for Section
	public static final class Builder
	{
		public Interval info       = null;
		public Anchor   anchor     = null;
		public String   label      = "";
		
		/**
		 * Builder fields are public and mutable; items is final, so callers add groups to this one
		 * list instead of replacing it.
		 */
		public final ArrayList<Group> items = new ArrayList<>();
	}
	
}
