/*
 * Pairs a tag-building string helper with a listener event that only dereferences its listener.
 */
package app.playback3;

import androidx.fragment.app.Fragment;
import androidx.media3.common.util.ListenerSet;

public final class FragmentTagAction implements ListenerSet.Event {
    public FragmentTagAction(PlaybackListener.EventTime eventTime, long j) {
    }

    /**
     * Joins str, the fragment's string form and str2 in that order; a null fragment appends
     * "null".
     */
    public static String buildFragmentTag(String str, Fragment fragment, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(fragment);
        sb.append(str2);
        return sb.toString();
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
