/*
 * Records microphone audio to one fixed AAC/MPEG-4 file and keeps the finished take as a Base64
 * string in encodedAudio, the value that the fragment plays and uploads. startRecording first
 * stops any running take, then prepares a MediaRecorder and sets started; stopRecording ends the
 * take and encodes the file. The player and isPlaying fields are set by outside code, and
 * stopPlayback releases that player.
 */
package app.openaccount.recorder;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Base64;

import app.intent.ViewUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioRecorder {

    public Context context;
    public MediaRecorder recorder;
    public boolean started = false;
    public RecordingListener completionListener;
    public boolean isPlaying = false;
    public MediaPlayer player;
    /**
     * Base64 without line breaks, or null when nothing was recorded, the file was missing or
     * reading it failed.
     */
    public String encodedAudio = null;
    public interface RecordingListener {


    }

    public AudioRecorder(Context context) {
        this.context = context;
    }

    public void stopPlayback() {
        if (isPlaying) {
            try {
                if (player != null) {
                    player.stop();
                    player.release();
                    player = null;
                }
            } catch (Exception ignored) {

            }
            isPlaying = false;
        }
    }

    /**
     * Does nothing unless started is true, so calling it again after a take has ended has no
     * further effect.
     */
    public void stopRecording() {
        if (started) {
            try {
                // The inner finally releases the recorder even when stop throws, for example when
                // stop comes right after start with no audio captured; the outer catch then sets
                // encodedAudio to null.
                try {
                    recorder.stop();
                } finally {
                    recorder.release();
                }
                File recordFile = getRecordFile();
                byte[] bytes;
                String encodedRecord = null;
                if (recordFile.exists()) {
                    // Reads the whole file into a single buffer sized from the file length; an
                    // IOException leaves encodedRecord null.
                    bytes = new byte[(int) recordFile.length()];
                    FileInputStream in = null;
                    try {
                        in = new FileInputStream((recordFile));
                        in.read(bytes);
                        in.close();
                        encodedRecord = Base64.encodeToString(bytes, Base64.NO_WRAP);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                encodedAudio = encodedRecord;
            } catch (Exception ignored) {
                encodedAudio = null;
            }
            recorder = null;
            started = false;
        }
    }

    /**
     * Used when a stored statement is loaded. The value kept here is what playback decodes with
     * Base64 and what the fragment wraps again as a data URL.
     */
    public void setEncodedAudio(String encodedAudio) {
        this.encodedAudio = ViewUtils.getDataUrlData(encodedAudio);
    }

    /**
     * Throws IOException when external storage is not mounted or when prepare fails. When prepare
     * fails, the recorder is released and nulled, so started stays false.
     */
    public void startRecording() throws IOException {
        stopRecording();

        String state = android.os.Environment.getExternalStorageState();
        if (!state.equals(android.os.Environment.MEDIA_MOUNTED)) {
            throw new IOException("SD Card is not mounted.  It is " + state + ".");
        }

        File file = getRecordFile();


        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file.getPath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            recorder.release();
            recorder = null;
            throw e;
        }
        recorder.start();
        started = true;
    }



    /**
     * Every take overwrites the same records/record.m4a under the app's external music directory,
     * and mkdirs creates the folder when it is missing.
     */
    public final File getRecordFile() {
        File path = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "/records");
        path.mkdirs();
        return new File(path, "record.m4a");
    }

}
