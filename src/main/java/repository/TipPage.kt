package repository

/** The page whose tips a TipView shows (its layout attribute names one of these). */
typealias TipPage = app.tips.TutorialPage
