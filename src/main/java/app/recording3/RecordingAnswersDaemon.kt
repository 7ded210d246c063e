/*
 * A daemon spec that pairs the RecordingAnswersResults class with an RspRecordingAnswersAdapter,
 * creating a new adapter on each getInstance call.
 */
package app.recording3

import api.response.RecordingAnswersResults
import app.norvetia.DaemonSpec
import com.brilaro.network.parsers.RspRecordingAnswersAdapter
import com.shazzle.codegen.daggermodules.AssistedDaemon

@AssistedDaemon(clz = DaemonSpec::class)
class RecordingAnswersDaemon : DaemonSpec {
    override fun getDaemonClass(): Class<*> = RecordingAnswersResults::class.java

    override fun getInstance(): Any = RspRecordingAnswersAdapter()
}
