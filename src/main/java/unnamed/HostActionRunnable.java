package unnamed;

import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

import java.util.List;

/**
 * LiveRoomManager's mic and group-recording steps, launched after the call that asks for them.
 * 0: I left the mic, so I leave the mic list. 1 and 2: the host starts or stops group recording
 * (the room is told through the channel attributes, the host's own ranges are opened or closed, each with the
 * engine's recording of the room as its piece).
 * 3: the host turned call-in off, so a listener on the mic steps down. 4 and 5: a co-host starts or
 * stops recording its own track because the host did.
 */
public final class HostActionRunnable implements Runnable {
    public final LiveRoomManager manager;
    public final int kind;

    public HostActionRunnable(LiveRoomManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        LiveRoomManager m = manager;
        switch (kind) {
            case 0: {
                UserProfileInfo info = m.myProfileInfo;
                UserProfile me = info != null ? info.getUser_profile() : null;
                List people = (List) m.micPeople.getValue();
                if (me != null && people != null) {
                    for (int i = 0; i < people.size(); i++) {
                        if (((UserProfile) people.get(i)).getId() == me.getId()) {
                            people.remove(i);
                            break;
                        }
                    }
                    m.micPeople.setValue(people);
                }
                return;
            }
            case 1: {
                m.isRecording.setValue(Boolean.TRUE);
                // the engine records the room's audio for this range: the host's full recording is merged from the pieces
                java.io.File piece = new java.io.File(AppUtils3.liveRecordingDir(m.service, m.recordingDir, !m.isSpeaker, true),
                        "mixed_" + System.currentTimeMillis() + ".aac");
                if (m.rtcEngine != null) m.rtcEngine.startAudioRecording(piece.getAbsolutePath(), io.agora.rtc2.Constants.AUDIO_RECORDING_QUALITY_HIGH);
                m.getRecordingRanges().addOneRange(piece.getAbsolutePath(), m.liveStartTimeLocal);
                m.setGroupRecordingAttributes(true);
                return;
            }
            case 2:
                if (m.rtcEngine != null) m.rtcEngine.stopAudioRecording();
                m.isRecording.setValue(Boolean.FALSE);
                m.getRecordingRanges().setEndTime(m.liveStartTimeLocal);
                m.setGroupRecordingAttributes(false);
                return;
            case 3:
                if (m.isOnMic()) {
                    m.becomeAudience(null, Boolean.TRUE);
                }
                return;
            case 4:
                m.isRecording.setValue(Boolean.TRUE);
                m.registerAudioFrameObserver();
                return;
            default:
                m.stopRecordingAsCoHost();
        }
    }
}
