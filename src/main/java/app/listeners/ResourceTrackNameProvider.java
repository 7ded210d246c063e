/*
 * Builds a readable label for a media track from a Format, using string resources for every word
 * and pattern. getTrackName first settles the track type; when the first lookup yields -1, it
 * falls back to the container MIME type and then to whether size or audio fields are set. It then
 * assembles parts such as resolution, channel layout, bitrate, language and roles. joinItems
 * merges the non-empty parts with the exo_item_list pattern, and an empty result becomes the
 * exo_track_unknown string.
 */
package app.listeners;

import android.content.res.Resources;
import android.text.TextUtils;

import com.brilaro.students.R;

import java.util.Locale;

import x1.b0_2;
import androidx.media3.common.Format;

public final class ResourceTrackNameProvider implements ChatParticipantsUseCase {
    public final Resources resources;

    public ResourceTrackNameProvider(Resources resources) {
        // Rejects null up front so that a missing Resources object fails at construction rather
        // than on the first label request.
        if (resources == null) {
            throw new NullPointerException();
        }
        this.resources = resources;
    }

    @Override
    public final String getTrackName(Format format) {
        int trackType = u1.u_2.i(format.u);
        int channelCount = format.H;
        int height = format.A;
        int width = format.z;
        // The fallback order matters: MIME lookups win over dimensions, and dimensions win over
        // audio fields; e.g. an unmatched MIME type with width 1280 gives type 2 even if a channel
        // count is also set.
        if (trackType == -1) {
            String containerMimeType = format.r;
            if (u1.u_2.j(containerMimeType) != null) {
                trackType = 2;
            } else if (u1.u_2.b(containerMimeType) != null) {
                trackType = 1;
            } else if (width != -1 || height != -1) {
                trackType = 2;
            } else if (channelCount != -1 || format.I != -1) {
                trackType = 1;
            } else {
                trackType = -1;
            }
        }
        Resources resources = this.resources;
        String bitrateString = "";
        int bitrate = format.q;
        String trackName;
        if (trackType == 2) {
            String roles = buildRoleString(format);
            // Resolution appears only when both width and height are known; a single -1 drops it
            // completely.
            String resolutionString = width != -1 && height != -1 ? resources.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height)) : "";
            if (bitrate != -1) {
                // The bitrate is divided by one million before formatting, e.g. 2500000 becomes
                // 2.5.
                bitrateString = resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f));
            }
            trackName = joinItems(roles, resolutionString, bitrateString);
        } else if (trackType == 1) {
            String languageAndRoles = buildLanguageString(format);
            // Maps channel count to a layout label: 1 mono, 2 stereo, 6 or 7 the 5.1 string, 8 the
            // 7.1 string, and any other count of 3 or more the generic surround string; -1 or
            // anything below 1 gives no label.
            String channelsString = channelCount != -1 && channelCount >= 1 ? channelCount != 1 ? channelCount != 2 ? (channelCount == 6 || channelCount == 7) ? resources.getString(R.string.exo_track_surround_5_point_1) : channelCount != 8 ? resources.getString(R.string.exo_track_surround) : resources.getString(R.string.exo_track_surround_7_point_1) : resources.getString(R.string.exo_track_stereo) : resources.getString(R.string.exo_track_mono) : "";
            if (bitrate != -1) {
                bitrateString = resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f));
            }
            trackName = joinItems(languageAndRoles, channelsString, bitrateString);
        } else {
            // Any other type, including one still at -1, gets only the language and role parts.
            trackName = buildLanguageString(format);
        }
        return trackName.length() == 0 ? resources.getString(R.string.exo_track_unknown) : trackName;
    }

    public final String buildLanguageString(Format format) {
        Locale displayLocale;
        String trackName;
        String language = format.c;
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            trackName = "";
        } else {
            // From 21 upward the code is parsed with forLanguageTag, so a tag like "pt-BR" yields
            // language and region; below that, the whole string becomes the language.
            Locale locale = b0_2.a_5 >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            if (b0_2.a_5 >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            String languageName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(languageName)) {
                try {
                    // Upper-cases only the first code point, using the display locale, so a first
                    // character stored as a surrogate pair is handled whole; e.g. "français"
                    // becomes "Français".
                    int inputIndex = languageName.offsetByCodePoints(0, 1);
                    languageName = languageName.substring(0, inputIndex).toUpperCase(displayLocale) + languageName.substring(inputIndex);
                } catch (IndexOutOfBoundsException unused) {
                }
            } else {
                languageName = "";
            }
            trackName = languageName;
        }
        String name = joinItems(trackName, buildRoleString(format));
        // The format's own label is used only when language and roles together produce nothing.
        if (TextUtils.isEmpty(name)) {
            String label = format.b;
            if (!TextUtils.isEmpty(label)) {
                return label;
            }
            return "";
        }
        return name;
    }

    public final String buildRoleString(Format format) {
        String roleFlags = "";
        // Role bits are tested one by one so several roles can combine, e.g. flags 2 | 8 give the
        // alternate and commentary strings joined by exo_item_list.
        if ((format.e & 2) != 0) {
            roleFlags = this.resources.getString(R.string.exo_track_role_alternate);
        }
        int flags = format.e;
        if ((flags & 4) != 0) {
            roleFlags = joinItems(roleFlags, this.resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((flags & 8) != 0) {
            roleFlags = joinItems(roleFlags, this.resources.getString(R.string.exo_track_role_commentary));
        }
        // 1088 covers two bits, 64 and 1024; either one adds the closed-captions string.
        return (flags & 1088) != 0 ? joinItems(roleFlags, this.resources.getString(R.string.exo_track_role_closed_captions)) : roleFlags;
    }

    public final String joinItems(String... items) {
        String joined = "";
        for (String item : items) {
            // Empty parts are skipped so no stray separators appear; the first non-empty part is
            // taken as is and each later one is folded in with exo_item_list. Every part must be
            // non-null, since length() is called on each one.
            if (item.length() > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = item;
                } else {
                    joined = this.resources.getString(R.string.exo_item_list, joined, item);
                }
            }
        }
        return joined;
    }
}
