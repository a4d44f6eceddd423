/*
 * Builds one of three app-wide resources, chosen by kind, each time invoke is called. Kind 0 makes
 * an UpdateParams from the application context and scope. Kind 1 registers column converters and
 * opens the podcast database. Any other kind launches the startup coroutine and returns TRUE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.model.PodcastIdList;
import com.elrinix.app.podcast.model.converter.HttpHandlerStateConverter;
import com.elrinix.app.podcast.model.converter.PodcastIdListConverter;

import java.util.Objects;

public final class AppInitializer implements Function0 {
   public final int kind;
   public final App app;

   public AppInitializer(App app, int kind) {
      this.kind = kind;
      this.app = app;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         // requireNonNull throws a NullPointerException at once if the application context is
         // null, rather than passing null into UpdateParams.
         result = new UpdateParams(Objects.requireNonNull(this.app.getApplicationContext()), this.app.getApplicationScope());
         break;
      case 1:
         Logger4.d("init database: .........");
         // Both converters are registered before DbUtils.create, so columns of these two types can
         // be mapped when the database is opened and used.
         ColumnConverterFactory.registerColumnConverter(HttpHandler.State.class, new HttpHandlerStateConverter());
         ColumnConverterFactory.registerColumnConverter(PodcastIdList.class, new PodcastIdListConverter());
         // Version 42 is passed along with the upgrade helper, which handles databases that were
         // created under an older version number.
         DbUtils utils = DbUtils.create(this.app.getApplicationContext(), "podcast.db", 42, new DbUpgradeHelper());
         utils.configAllowTransaction(true);
         utils.configDebug(false);
         result = utils;
         break;
      default:
         Context context = this.app.getApplicationContext();
         TaskUtils.launch(this.app.getApplicationScope(), null, null, new AppStartupCoroutine(context, null, 0), 3);
         // The coroutine runs on its own, so TRUE only reports that it was launched.
         result = Boolean.TRUE;
      }

      return result;
   }
}
