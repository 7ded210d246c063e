/*
 * On click, builds a list of playback speed options from the controller's speed labels and speed
 * values. It then passes the list, titled with the recording speed string, to the controller's
 * showOptions callback. When showSpeedOptions is false the click does nothing.
 */
package app.playback.ui;

import android.view.View;

import com.brilaro.student.screens.playback.OptionsFragment;
import com.brilaro.student.screens.playback.PlaybackController;
import com.brilaro.students.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;

public final class SpeedOptionsClickListener implements View.OnClickListener {
    public final PlaybackController fragment;
    public final boolean showSpeedOptions;

    public SpeedOptionsClickListener(final boolean showSpeedOptions, final PlaybackController fragment) {
        this.showSpeedOptions = showSpeedOptions;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        PlaybackController this$0 = fragment;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (showSpeedOptions) {
            OptionsFragment.Companion companion = OptionsFragment.Companion;
            String string = this$0.binding.rootView.getResources().getString(R.string.recording_speed);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String[] labels = this$0.speedLabels;
            Intrinsics.checkNotNullParameter(labels, "<this>");
            Object rangeConstant = IntRange.Companion.getEMPTY();
            // Indices run from 0 to labels.length - 1; with no labels the range is empty and an
            // empty list is shown. playbackSpeeds must be at least as long as speedLabels, or the
            // lookup below throws.
            int length = labels.length - 1;
            IntRange indices = new IntRange(0, length);
            int size = CollectionsKt.collectionSizeOrDefault(indices, 10);
            ArrayList arrayList = new ArrayList(size);
            IntIterator it = indices.iterator();
            while (it.hasNext()) {
                int index = it.nextInt();
                float speed = this$0.playbackSpeeds[index];
                String label = labels[index];
                Intrinsics.checkNotNullExpressionValue(label, "get(...)");
                // Pairs speed i with label i; for example, speeds [0.5, 1.0] with two labels give
                // two items, the second holding 1.0.
                SpeedItem speedVO = new SpeedItem(speed, label);
                String str = labels[index];
                Intrinsics.checkNotNullExpressionValue(str, "get(...)");
                // The same label is used inside the SpeedItem and as the option's display text;
                // the third argument is null.
                arrayList.add(new OptionItem(speedVO, str, null));
            }
            companion.getClass();
            OptionsFragment optionsFragment = OptionsFragment.Companion.newInstance(string, arrayList);
            // The options fragment is handed to the controller's callback rather than shown here,
            // so how it is displayed depends on that callback.
            this$0.showOptions.invoke(optionsFragment);
        }
    }
}
