/*
 * Tracks the download of one episode for an okdownload task and logs each callback under the "DL"
 * tag. The task carries the Episode as tag 1 and the Podcast as tag 2. The breakpoint callbacks
 * set fileLength and seed the shared soFarLength counter. fetchProgress adds each chunk to that
 * counter and pushes the total onto the episode. fetchEnd and taskEnd save the breakpoint's length
 * and offset once both are positive, and taskEnd also sets completed or failed and reports a final
 * state through DownloadManager2.
 */
package unnamed;

import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;

import java.util.Map;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import java.util.concurrent.atomic.AtomicLong;

public final class DownloadProgressListener implements DownloadListener {
   public long fileLength;
   /**
    * Running byte total across all blocks. Atomic operations keep concurrent fetchProgress calls
    * for different blocks from losing increments. It must already exist when callbacks arrive,
    * because no method here creates it.
    */
   public AtomicLong soFarLength;
   /**
    * Set only by taskEnd when the task ends with COMPLETED.
    */
   public boolean completed;
   /**
    * Set by taskEnd for every end cause except COMPLETED and CANCELED.
    */
   public boolean failed;
   /**
    * Response code of the trial connection, recorded by connectTrialEnd.
    */
   public int trialResponseCode;
   /**
    * Only a value of 1 makes taskEnd report FAILURE for an unsuccessful, uncancelled end; any
    * other mode just sets failed.
    */
   public int taskMode;

   public final void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map responseHeaderFields) {
      Logger2 printer = Logger4.printer;
      printer.tag("DL");
      printer.log("connect end: responseCode = " + responseCode);
   }

   public final void connectStart(DownloadTask task, int blockIndex, Map requestHeaderFields) {
      Logger2 printer = Logger4.printer;
      printer.tag("DL");
      printer.log("connect start");
   }

   public final void connectTrialEnd(DownloadTask task, int responseCode, Map responseHeaderFields) {
      this.trialResponseCode = responseCode;
      Logger2 printer = Logger4.printer;
      printer.tag("DL");
      printer.log("connect trial end: responseCode = " + responseCode);
   }

   public final void connectTrialStart(DownloadTask task, Map requestHeaderFields) {
      Logger2 printer = Logger4.printer;
      printer.tag("DL");
      printer.log("connect trial start");
   }

   public final void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
      Logger2 printer = Logger4.printer;
      printer.tag("DL");
      printer.log("download from beginning: " + info.getTotalLength() + ", " + info.getTotalOffset());
      this.fileLength = info.getTotalLength();
      // Seeds the counter from the breakpoint offset only while it is still 0, so bytes already
      // counted are not overwritten. For example, a counter at 0 and an offset of 4096 gives 4096,
      // but a counter at 8192 stays 8192.
      this.soFarLength.compareAndSet(0L, info.getTotalOffset());
      Episode episode = (Episode)task.getTag(1);
      // Unlike downloadFromBreakpoint, a fresh start saves the length and offset at once.
      DownloadManager2.saveProgress(episode, this.fileLength, this.soFarLength.get());
   }

   public final void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
      Logger2 printer = Logger4.printer;
      printer.tag("DL");
      printer.log("download from breakpoint: " + info.getTotalLength() + ", " + info.getTotalOffset());
      this.fileLength = info.getTotalLength();
      // Uses the same seeding as downloadFromBeginning, but nothing is saved here.
      this.soFarLength.compareAndSet(0L, info.getTotalOffset());
   }

   public final void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {
      Logger2 printer = Logger4.printer;
      printer.tag("DL");
      // The task's breakpoint info may be null, so each read falls back: to null for the log and
      // to 0 for the save check.
      BreakpointInfo lengthInfo = task.getInfo();
      Long totalOffset = null;
      Long totalLength;
      if(lengthInfo != null) {
         totalLength = lengthInfo.getTotalLength();
      } else {
         totalLength = null;
      }

      BreakpointInfo offsetInfo = task.getInfo();
      if(offsetInfo != null) {
         totalOffset = offsetInfo.getTotalOffset();
      }

      printer.log("fetch end: total = " + totalLength + ", offset = " + totalOffset);
      Episode episode = (Episode)task.getTag(1);
      BreakpointInfo currentInfo = task.getInfo();
      long total = 0L;
      long offset;
      if(currentInfo != null) {
         offset = currentInfo.getTotalLength();
      } else {
         offset = 0L;
      }

      // Progress is saved only when both total length and offset are positive; for example, length
      // 1000 with offset 0 skips the save.
      if(offset > 0L) {
         currentInfo = task.getInfo();
         offset = total;
         if(currentInfo != null) {
            offset = currentInfo.getTotalOffset();
         }

         if(offset > 0L) {
            BreakpointInfo latestInfo = task.getInfo();
            if(latestInfo != null) {
               total = latestInfo.getTotalLength();
            } else {
               total = 0L;
            }

            latestInfo = task.getInfo();
            offset = 0L;
            if(latestInfo != null) {
               offset = latestInfo.getTotalOffset();
            }

            DownloadManager2.saveProgress(episode, total, offset);
         }
      }

   }

   public final void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
      Logger2 printer = Logger4.printer;
      printer.tag("DL");
      printer.log("fetch progress: " + increaseBytes + ", blockIndex = " + blockIndex + ", thread id = " + Thread.currentThread().getId());
      Episode episode = (Episode)task.getTag(1);
      Podcast podcast = (Podcast)task.getTag(2);
      // addAndGet returns the total after this chunk, and that total becomes the episode's
      // progress; for example, 4096 so far plus 512 gives 4608.
      episode.setProgress(this.soFarLength.addAndGet(increaseBytes));
      episode.setFileLength(this.fileLength);
      // Every chunk posts an event, while the notification update below happens only while
      // DownloadManager2.taskRunning is set.
      DownloadManager2.postDownloadEvent(episode);
      if(DownloadManager2.taskRunning) {
         ((DownloadNotification)DownloadManager2.lazySecondHolder.getValue()).showDownloadProgress(episode, podcast);
      }

      printer.tag("DL");
      printer.log("fetch progress: total = " + this.fileLength + ", soFarLen = " + this.soFarLength.get());
   }

   public final void fetchStart(DownloadTask task, int blockIndex, long contentLength) {
      Logger2 printer = Logger4.printer;
      printer.tag("DL");
      printer.log("fetch start");
   }

   public final void taskEnd(DownloadTask task, EndCause endCause, Exception realCause) {
      // The log names below follow the cause's position, counted from 1.
      int cause = endCause.ordinal() + 1;
      String realCauseMsg = null;
      Logger2 printer = Logger4.printer;
      printer.tag("DL");
      // With no underlying exception, the message stays null and the log prints "null".
      if(realCause != null) {
         realCauseMsg = realCause.getMessage();
      }

      BreakpointInfo totalInfo = task.getInfo();
      long bpTotal;
      if(totalInfo != null) {
         bpTotal = totalInfo.getTotalLength();
      } else {
         bpTotal = 0L;
      }

      BreakpointInfo offsetInfo = task.getInfo();
      long bpOffset;
      if(offsetInfo != null) {
         bpOffset = offsetInfo.getTotalOffset();
      } else {
         bpOffset = 0L;
      }

      String causeName;
      // The switch only builds the log text. For example, CANCELED has ordinal 2, so cause is 3
      // and the log reads CANCELED; a value with no case logs "null".
      switch(cause) {
      case 1:
         causeName = "COMPLETED";
         break;
      case 2:
         causeName = "ERROR";
         break;
      case 3:
         causeName = "CANCELED";
         break;
      case 4:
         causeName = "FILE_BUSY";
         break;
      case 5:
         causeName = "SAME_TASK_BUSY";
         break;
      case 6:
         causeName = "PRE_ALLOCATE_FAILED";
         break;
      default:
         causeName = "null";
      }

      printer.log("task end: cause = " + causeName + ", " + realCauseMsg + ", total = " + bpTotal + ", offset = " + bpOffset);
      Episode episode = (Episode)task.getTag(1);
      int causeOrdinal = endCause.ordinal();
      // Ordinal 0 (COMPLETED) sets completed and reports SUCCESS. Ordinal 2 (CANCELED) reports
      // CANCELLED without setting failed. Every other cause sets failed.
      if(causeOrdinal != 0) {
         if(causeOrdinal != 2) {
            this.failed = true;
            if(this.taskMode == 1) {
               DownloadManager2.saveAndReportState(episode, HttpHandler.State.FAILURE);
            }
         } else {
            DownloadManager2.saveAndReportState(episode, HttpHandler.State.CANCELLED);
         }
      } else {
         this.completed = true;
         DownloadManager2.saveAndReportState(episode, HttpHandler.State.SUCCESS);
      }

      // After the state is reported, the final breakpoint length and offset are saved under the
      // same both-positive rule as fetchEnd.
      BreakpointInfo latestInfo = task.getInfo();
      long total;
      if(latestInfo != null) {
         total = latestInfo.getTotalLength();
      } else {
         total = 0L;
      }

      if(total > 0L) {
         latestInfo = task.getInfo();
         total = 0L;
         if(latestInfo != null) {
            total = latestInfo.getTotalOffset();
         }

         if(total > 0L) {
            latestInfo = task.getInfo();
            if(latestInfo != null) {
               total = latestInfo.getTotalLength();
            } else {
               total = 0L;
            }

            latestInfo = task.getInfo();
            long current = 0L;
            if(latestInfo != null) {
               current = latestInfo.getTotalOffset();
            }

            DownloadManager2.saveProgress(episode, total, current);
         }
      }

   }

   public final void taskStart(DownloadTask task) {
      Logger2 printer = Logger4.printer;
      printer.tag("DL");
      printer.log("task start");
   }
}
