/*
 * Maps the MeetingParticipantRole class to a MeetingParticipantRoleAdapter instance through
 * DaemonSpec, the interface the AssistedDaemon annotation names.
 */
package app.participants.di

import app.norvetia.DaemonSpec
import avatar.MeetingParticipantRole
import com.brilaro.features.participants.adapters.MeetingParticipantRoleAdapter
import com.shazzle.codegen.daggermodules.AssistedDaemon

@AssistedDaemon(clz = DaemonSpec::class)
class ParticipantRoleModule : DaemonSpec {

    override fun getDaemonClass(): Class<*> {
        return MeetingParticipantRole::class.java
    }

    override fun getInstance(): Any {
        // Each call builds a new adapter.
        return MeetingParticipantRoleAdapter()
    }
}
