package app.classroom

import app.storage.PrefValue
import app.tips.TipsRepository

/** The "show tips" setting, under the name the settings step writes it. */
internal val TipsRepository.tipsEnabled: PrefValue<Boolean> get() = enabled
