/*
 * Handler whose mode selects one of three jobs for the messages on its looper. Mode 0 redraws a
 * waveform view's surface from its bar data. Mode 1 finishes an MP3 encoding thread: it drains
 * pending data, flushes the encoder into the output file, closes the file and quits the looper.
 * Any other mode relays recorder events to the audio-making screen. The target field holds the
 * object for that job and is cast on each message, so the mode and the target given to the
 * constructor must match.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AppCompatDialog;

import com.elrinix.app.podcast.pbrecorder.AudioProcessor;
import com.elrinix.app.podcast.ui.customized.CuttingWaveView;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;

public final class RecordingHandler extends Handler {
    public final int mode ;

    public Object target ;

    public RecordingHandler(Object target, Looper looper, int mode )
    {
        super( looper ) ;
        this.mode = mode ;

        this.target = target ;
    }

    @Override
    public final void handleMessage( Message message )
    {
        switch( this.mode )
        {
            case 0:

                // Message 0 draws one frame; other codes are ignored in this mode.
                if( message.what == 0 )
                {
                    CuttingWaveView waveView = (CuttingWaveView) this.target ;

                    int i = CuttingWaveView.DEFAULT_MODE ;

                    // lockCanvas returns null when the surface is not available, and the frame is
                    // then skipped.
                    Canvas canvas = waveView.getHolder().lockCanvas();

                    if( canvas != null )
                    {
                        // Clearing with CLEAR mode makes the surface transparent before each
                        // frame, so no bars from the last frame remain.
                        canvas.drawColor( 0, PorterDuff.Mode.CLEAR ) ;

                        for( int j = 0; j < waveView.barCount; j++ )
                        {
                            // If drawing was torn down mid-frame, the canvas is still posted
                            // before returning, because each lockCanvas must be paired with
                            // unlockCanvasAndPost.
                            if( waveView.drawHandler == null || waveView.drawThread == null )
                            {
                                waveView.getHolder().unlockCanvasAndPost( canvas ) ;
                                return ;
                            }

                            float height = waveView.viewHeight;
                            float baseY = height - 1.0f;
                            // Bars are 8 pixels apart from the left edge, so bar j sits at x = 8j.
                            float x = j * 8.0f;
                            byte volume = waveView.bars[j].value;
                            float topY = baseY;
                            // quiet bars stay flat on the base line
                            if( volume > 1 )
                            {
                                // Volume acts as a percentage of maxBarHeight. With viewHeight
                                // 200, maxBarHeight 150 and volume 50, topY is 198 - 75 = 123, so
                                // the line rises from y 199 to 123.
                                topY = ((height - 2.0f) - ((volume / 100.0f) * waveView.maxBarHeight)) ;
                            }

                            int state = waveView.state ;

                            // States 0 and -1 colour every bar primary or secondary; a state other
                            // than -1, 0, 1 or 2 keeps whatever colour the paint already had.
                            if( state != 2 && state != 1 )
                            {
                                if( state == 0 )
                                {
                                    waveView.barPaint.setColor( waveView.primaryColor ) ;
                                }
                                else if( state == -1 )
                                {
                                    waveView.barPaint.setColor( waveView.secondaryColor ) ;
                                }
                            }
                            else
                            {
                                // In states 1 and 2 the left half of the bars is highlighted and
                                // the right half takes the state's colour; with 40 bars, bars 0 to
                                // 19 are highlighted.
                                if( j < waveView.barCount / 2 )
                                {
                                    waveView.barPaint.setColor( waveView.highlightColor ) ;
                                }
                                else if( state == 1 )
                                {
                                    waveView.barPaint.setColor( waveView.primaryColor ) ;
                                }
                                else if( state == 2 )
                                {
                                    waveView.barPaint.setColor( waveView.secondaryColor ) ;
                                }
                            }

                            canvas.drawLine( x, baseY, x, topY, waveView.barPaint ) ;

                            // A flagged bar gets a marker line up to y 20, plus the flag bitmap
                            // drawn 15 pixels left of the bar at y 5.
                            if( waveView.bars[j].flag == 1 )
                            {
                                canvas.drawLine( x, baseY, x, 20.0f, waveView.flagPaint ) ;
                                canvas.drawBitmap( waveView.flagBitmap, x - 15.0f, 5.0f, waveView.flagPaint ) ;
                            }
                        }

                        int currentState = waveView.state;
                        // States 1 and 2 also draw a cursor: a vertical line at the horizontal
                        // centre from the bottom up to y 10, topped by a circle of radius 8.
                        if( currentState == 2 || currentState == 1 )
                        {
                            float centerX = waveView.viewWidth / 2.0f;
                            canvas.drawLine( centerX, waveView.viewHeight, centerX, 10.0f, waveView.cursorPaint ) ;
                            canvas.drawCircle( waveView.viewWidth / 2.0f, 10.0f, 8.0f, waveView.cursorPaint ) ;
                        }

                        waveView.getHolder().unlockCanvasAndPost( canvas ) ;
                    }
                }

                break ;

            case 1:

                if( message.what == 1 )
                {
                    // Message 1 is the stop signal for the encoder thread.
                    EncodingHandler encodingHandler = ( (WeakReference<EncodingHandler>) this.target ).get() ;
                    // drain all pending data before flushing the encoder
                    int i = encodingHandler.processPending() ;
                    // The loop ends once a call reports 0 or less, meaning nothing was left to
                    // process.
                    while ( i > 0 ) {
                        i = encodingHandler.processPending() ;
                    }
                    // Queued messages and callbacks are dropped, so nothing is encoded after the
                    // flush.
                    removeCallbacksAndMessages( null ) ;
                    byte[] bArr = encodingHandler.mp3Buffer ;
                    // lameFlush fills mp3Buffer with the encoder's last bytes and returns their
                    // count; only a positive count is written.
                    int lameFlush = AudioProcessor.lameFlush( bArr ) ;
                    {
                        try
                        {
                            if( lameFlush > 0 )
                            {
                                encodingHandler.outputFile.write( bArr, 0, lameFlush ) ;
                            }
                        }
                        catch( IOException e ) {
                            Logger3.error( "error: %s", e );
                        }
                        finally
                        {
                            // The file is closed in finally, so it is released even when the final
                            // write fails.
                            RandomAccessFile randomAccessFile = encodingHandler.outputFile ;
                            if( randomAccessFile != null )
                            {
                                try
                                {
                                    randomAccessFile.close() ;
                                }
                                catch( IOException e )
                                {
                                    Logger3.error( "error: %s", e ) ;
                                }
                            }
                        }
                    }

                    // Stopping the looper means this handler gets no further messages.
                    getLooper().quit();
                }

                super.handleMessage( message ) ;

                break ;

            default:

                // Recorder events go to the AudioMakerActivity reached through the recorder's
                // sessionStore delegate; events that arrive while sessionStore is null are
                // dropped.
                super.handleMessage( message );

                VoiceRecorder voiceRecorder = (VoiceRecorder) this.target ;
                MultiRoleHandler multiRoleHandler = voiceRecorder.sessionStore ;
                if( multiRoleHandler != null )
                {
                    switch( message.what )
                    {
                        case 0:

                            Logger3.debug( "recorder callback: started" );
                            AudioMakerActivity audioMakerActivity = (AudioMakerActivity) multiRoleHandler.delegate ;
                            // Status 1 is set on start and 2 on stop, and refreshViews updates the
                            // screen from it.
                            audioMakerActivity.curStatus = 1 ;
                            audioMakerActivity.refreshViews() ;

                            break ;

                        case 3:

                            Logger3.debug( "recorder callback: stopped" );
                            AudioMakerActivity audioMakerActivity2 = (AudioMakerActivity) multiRoleHandler.delegate ;
                            audioMakerActivity2.curStatus = 2 ;
                            audioMakerActivity2.isRecording.set( false ) ;
                            audioMakerActivity2.hasRecording.set( true ) ;
                            // On stop, playback is paused and the bottom sheet is dismissed and
                            // cleared, so a later stop finds no dialog to dismiss.
                            audioMakerActivity2.pausePlayback() ;
                            audioMakerActivity2.refreshViews() ;
                            AppCompatDialog appCompatDialog = audioMakerActivity2.bottomSheetDialog ;

                            if( appCompatDialog != null )
                            {
                                appCompatDialog.dismiss() ;
                                audioMakerActivity2.bottomSheetDialog = null ;
                            }

                            break ;

                        case 4:

                            // Message 4 carries one volume sample as a Byte; each sample advances
                            // seekProgress by one and adds one bar to the wave view.
                            byte volume = (Byte) message.obj ;
                            AudioMakerActivity audioMakerActivity3 = (AudioMakerActivity) multiRoleHandler.delegate ;
                            audioMakerActivity3.seekProgress++ ;

                            boolean busy = audioMakerActivity3.isBusy ;
                                if( busy )
                                {
                                    // While isBusy is set, the sample's position is stored as a
                                    // cut flag: seekProgress times 130.6122448979592, truncated to
                                    // long, so seekProgress 10 gives 1306. isBusy is then cleared,
                                    // so each busy request records one position.
                                    long j = (long) ( audioMakerActivity3.seekProgress * 130.6122448979592 ) ;
                                    audioMakerActivity3.cutFlagList.add( Long.valueOf( j ) ) ;
                                    ((AudioMakerActivity) multiRoleHandler.delegate ).binding.waveView.addBar( new FlaggedByte( volume, 0 ) ) ;
                                    Log.i( "AudioMakerActivity", "on volume received: " + j ) ;
                                    ( (AudioMakerActivity) multiRoleHandler.delegate ).isBusy = false ;
                                }
                                else
                                {
                                    audioMakerActivity3.binding.waveView.addBar( new FlaggedByte( volume ) ) ;
                                }

                            AudioMakerActivity audioMakerActivity5 = (AudioMakerActivity) multiRoleHandler.delegate ;
                            audioMakerActivity5.updateDurationText( audioMakerActivity5.seekProgress ) ;

                            break ;

                        case 5:

                            // Message 5 shows the recorder's sourceTag in the effect panel and
                            // message 6 clears it; without a panel, both do nothing.
                            String str = voiceRecorder.sourceTag ;
                            DialogHolder dialogHolder = ( (AudioMakerActivity) multiRoleHandler.delegate ).effectPanel ;
                            if( dialogHolder != null )
                            {
                                dialogHolder.setMessage( str ) ;
                            }

                            break ;

                        case 6:

                            DialogHolder dialogHolder2 = ( (AudioMakerActivity) multiRoleHandler.delegate ).effectPanel ;
                            if( dialogHolder2 != null )
                            {
                                dialogHolder2.setMessage( "" ) ;
                            }

                            break ;
                    }
                }

                break ;
        }
    }

    /**
     * The no-argument form uses the current thread's looper, selects mode 1 and leaves target
     * null.
     */
    public RecordingHandler()
    {
        super() ;
        this.mode = 1 ;
    }
}
