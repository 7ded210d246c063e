/*
 * Contract for components that snapshot their state as a Parcelable and release resources.
 */
package app.callback;

import android.os.Parcelable;

public interface StatefulComponent
{
	Parcelable saveState();
	
	void release();
}
