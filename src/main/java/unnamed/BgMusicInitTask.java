/*
 * Prepares the background-music list for the picker screen and reports the outcome back to it.
 * apply reads every locally stored BgMusicLocal row into an id-keyed map on the activity. It then
 * copies five bundled tracks from raw resources into the app's private "bg" folder if they are
 * missing, and builds a BgMusic record for each file that exists. Records are written to the
 * database only when absent or missing a logo, and the built list is returned. call is the
 * completion side: type 1 handles the list, any other type handles a Throwable, and both reload
 * the activity's music list.
 */
package unnamed;

import rx.functions.Action1;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.BgMusicLocal;
import com.elrinix.app.podcast.ui.publish.SelectBgMusicActivity;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class BgMusicInitTask implements java.util.function.Function, Action1 {
   public final int type;
   public final SelectBgMusicActivity activity;

   public BgMusicInitTask(SelectBgMusicActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public Object apply(Object input) {
      String key = (String)input;
      int code = SelectBgMusicActivity.defaultCode;
      SelectBgMusicActivity activity = this.activity;
      BgMusicService musicDb = activity.musicDb;
      musicDb.getClass();
      DbUtils dbUtils = null;

      List localMusics;
      // A database failure is only logged; the activity then gets an empty map instead of nothing.
      try {
         localMusics = musicDb.getDb().findAll(Selector.from(BgMusicLocal.class));
      } catch (DbException e) {
         Logger4.error("error: %s", e);
         localMusics = null;
      }

      ArrayMap localById = new ArrayMap();
      // Rows that are null or have a null id are skipped. For a duplicate id, the later row
      // replaces the earlier one in the map.
      if (localMusics != null && localMusics.size() > 0) {
         for(int i = 0; i < localMusics.size(); ++i) {
            if (localMusics.get(i) != null && ((BgMusicLocal)localMusics.get(i)).getId() != null) {
               localById.put(((BgMusicLocal)localMusics.get(i)).getId(), (BgMusicLocal)localMusics.get(i));
            }
         }
      }

      activity.extras = localById;
      ArrayList musics = new ArrayList();
      int[][] tracks = MediaUtils.bgmTracks;
      String[] names = MediaUtils.bgmNames;

      // Always handles exactly five tracks, so bgmNames and bgmTracks need at least five entries
      // each or indexing throws.
      for(int i = 0; i < 5; ++i) {
         String name = names[i];
         int trackRes = tracks[i][0];
         // Spaces are stripped to form the file name. For example, the name "Rain Drops" becomes
         // filesDir/bg/RainDrops.mp3.
         String fileName = name.replaceAll(" ", "") + ".mp3";
         String dirPath = activity.getFilesDir().getAbsolutePath() + "/bg";
         File dir = new File(dirPath);
         if (!dir.isDirectory()) {
            dir.mkdirs();
         }

         String fullPath = dir.getAbsolutePath() + File.separator + fileName;
         Logger4.info("bg file path = %s", fullPath);
         File musicFile = new File(fullPath);
         // Copies only when the file is missing, so a file already on disk is never overwritten.
         if (!musicFile.exists()) {
            FileUtils.copyRawResource(activity, tracks[i][0], fullPath);
         }

         // Existence is checked again after the copy attempt. A track whose copy did not produce a
         // file is left out of the list.
         if (musicFile.exists()) {
            Logger4.info("Bg music has been copy to external storage 0:fullPath=%s", fullPath);
            // The id is "10000" followed by the index, so track 3 gets "100003", and the same
            // string is used as the logo. tracks[i][1] is stored as text, while tracks[i][2] and
            // the constant 2 are passed through.
            BgMusic music = new BgMusic("10000" + i, name, "" + tracks[i][1], fullPath, tracks[i][2], 2);
            music.setLogo("10000" + i);
            musics.add(music);
         }
      }

      Logger4.debug("init bg music files:size = %d", musics.size());
      if (musics.size() > 0) {
         try {
            for(int i = 0; i < musics.size(); ++i) {
               if (dbUtils == null) {
                  // The database handle is fetched lazily, and only when at least one track file
                  // exists.
                  dbUtils = DatabaseManager.getDbUtils();
               }

               BgMusic stored = dbUtils.findById(BgMusic.class, ((BgMusic)musics.get(i)).getId());
               // An existing row that already has a logo is left untouched. A missing row, or one
               // with an empty logo, is saved or updated from the freshly built record.
               if (stored == null || TextUtils.isEmpty(stored.getLogo())) {
                  if (dbUtils == null) {
                     dbUtils = DatabaseManager.getDbUtils();
                  }

                  dbUtils.saveOrUpdate(musics.get(i));
               }
            }
         } catch (DbException e) {
            Logger4.error("error: %s", e);
         }
      }

      return musics;
   }

   @Override
   public void call(Object value) {
      int type = this.type;
      SelectBgMusicActivity activity = this.activity;
      // Type 1 treats the value as the list apply produced. Any other type treats it as a
      // Throwable. Either way the activity reloads its list, so an error still leaves a usable
      // screen.
      switch(type) {
         case 1: {
            Object[] args = new Object[]{((List)value).size()};
            int code = SelectBgMusicActivity.defaultCode;
            Logger4.debug("musics size = %d", args);
            activity.loadMusicList();
            break;
         }
         default: {
            Object[] args = new Object[]{((Throwable)value).getMessage()};
            int code = SelectBgMusicActivity.defaultCode;
            Logger4.error("throwable : %s", args);
            activity.loadMusicList();
         }
      }

   }
}
