/*
 * Coroutine body that copies a recorded audio file into the app's audio_effect external files
 * directory and saves an AudioEffect record for it in the database. Kind 0 runs it for an
 * AudioMakerActivity and any other kind for a LiveAudioViewModel. The two branches differ only in
 * where the directory's Context comes from. invoke builds a fresh instance through create and runs
 * invokeSuspend once, since the body never suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.model.AudioEffect;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.io.File;

public final class SaveEffectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means target is an AudioMakerActivity; any other value means a LiveAudioViewModel, and the
     * casts fail if target does not match.
     */
    public final int kind;
    public final Object target;
    public final String fileName;
    public final String sourcePath;
    public final long durationMs;

    public SaveEffectCoroutine(Object obj, String str, String str2, long j, Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.target = obj;
        this.fileName = str;
        this.sourcePath = str2;
        this.durationMs = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Copies every field into a new instance bound to the given continuation; the default
        // branch always produces kind 1.
        switch (this.kind) {
            case 0:
                return new SaveEffectCoroutine((AudioMakerActivity) this.target, this.fileName, this.sourcePath, this.durationMs, continuation2, 0);
            default:
                return new SaveEffectCoroutine((LiveAudioViewModel) this.target, this.fileName, this.sourcePath, this.durationMs, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((SaveEffectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SaveEffectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            String name;
            int i = this.kind;
            Unit unit = Unit.INSTANCE;
            switch (i) {
                case 0:
                    // Rethrows if the coroutine was resumed with a failure result, before any file
                    // work starts.
                    ResultKt.throwOnFailure(obj);
                    AudioMakerActivity audioMakerActivity = (AudioMakerActivity) this.target;
                    File externalFilesDir = audioMakerActivity.getExternalFilesDir("audio_effect");
                    // If the external files directory is unavailable, nothing is copied or saved.
                    if (externalFilesDir == null || (name = externalFilesDir.getAbsolutePath()) == null) {
                        return unit;
                    }
                    // The destination is the directory plus the file name; for example, fileName
                    // echo.m4a becomes echo.m4a inside the audio_effect directory.
                    String str = name + File.separator + this.fileName;
                    String str2 = this.sourcePath;
                    // The copy runs before the record is built, because the record stores the
                    // copied path. An exception here skips the save and leaves through
                    // sneakyThrow.
                    FileUtils.copyFile(str2, str);
                    String substring = this.fileName.substring(0);
                    long currentTimeMillis = System.currentTimeMillis();
                    // The record keeps the file name, the common effect icon, the copied path, the
                    // original source path, the duration and the current time; the remaining
                    // arguments are fixed values.
                    AudioEffect audioEffect = new AudioEffect(null, substring, R.drawable.effect_common, str, str2, this.durationMs, 1, 0, currentTimeMillis);
                    Context applicationContext = audioMakerActivity.getApplicationContext();
                    DatabaseManager.getDbUtils().save(audioEffect);
                    return unit;
                default:
                    ResultKt.throwOnFailure(obj);
                    LiveAudioViewModel liveAudioViewModel = (LiveAudioViewModel) this.target;
                    File externalFilesDir2 = ((App) liveAudioViewModel.getApplication()).getExternalFilesDir("audio_effect");
                    if (externalFilesDir2 == null || (name = externalFilesDir2.getAbsolutePath()) == null) {
                        return unit;
                    }
                    String str3 = name + File.separator + this.fileName;
                    String str4 = this.sourcePath;
                    FileUtils.copyFile(str4, str3);
                    String substring2 = this.fileName.substring(0);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    AudioEffect audioEffect2 = new AudioEffect(null, substring2, R.drawable.effect_common, str3, str4, this.durationMs, 1, 0, currentTimeMillis2);
                    DatabaseManager.getDbUtils().save(audioEffect2);
                    return unit;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged whether checked or
        // not; the RuntimeException return type only lets callers write throw.
        throw (T) th;
    }
}
