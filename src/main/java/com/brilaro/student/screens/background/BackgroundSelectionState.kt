/*
 * Holds one combined snapshot of the picker's inputs, built for each emission of the view model's
 * combine.
 */
package com.brilaro.student.screens.background

import api.rsp.ChromaKeyConfig
import app.background3.VirtualBackground

data class BackgroundSelectionState(
    val current: VirtualBackground,
    val config: ChromaKeyConfig,
    val localFiles: List<String>,
    val envFiles: List<String>,
) {
    override fun toString(): String =
        "Data(current=$current, config=$config, localFiles=$localFiles, envFiles=$envFiles)"
}
