package app.conference.ui

import com.brilaro.student.databinding.FragmentConferenceBinding
import com.brilaro.student.screens.conference.ConferenceFragment

/** The fragment's binding under the Java getter name its decompiled helpers call. */
fun ConferenceFragment.getBinding(): FragmentConferenceBinding = binding
