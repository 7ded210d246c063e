/*
 * Holds a participants flow provider and a participant flow builder together, with no logic of its
 * own.
 */
package app.members.participants

class PanelSnapshot(val state: ParticipantsFlowProvider, val instructors:ParticipantFlowBuilder)
