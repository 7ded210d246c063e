package app.members.participants

/** [AuxiliaryScreenData] under the name that its toString prints and UiParticipantDataCombiner uses. */
typealias Other = AuxiliaryScreenData
