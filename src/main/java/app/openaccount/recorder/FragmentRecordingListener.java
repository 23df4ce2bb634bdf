/*
 * Listener that only carries the owning fragment; RecordingCompletionListener reaches the fragment
 * by casting AudioRecorder.completionListener to this type.
 */
package app.openaccount.recorder;

public class FragmentRecordingListener implements AudioRecorder.RecordingListener {
    public final OpenAccountRecorderFragment owner;

    public FragmentRecordingListener(OpenAccountRecorderFragment openAccountRecorderFragment) {
        owner = openAccountRecorderFragment;
    }
}
