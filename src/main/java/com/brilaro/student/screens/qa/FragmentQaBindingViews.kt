package com.brilaro.student.screens.qa

import com.brilaro.student.databinding.FragmentQaBinding

/** The toolbar's back arrow. */
val FragmentQaBinding.back get() = backButton

/** The post screen's back arrow. */
val com.brilaro.student.databinding.FragmentQaPostBinding.back get() = backButton
