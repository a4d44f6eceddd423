/*
 * A single Function1 whose behaviour is chosen by the kind number fixed at construction. invoke
 * casts its argument to the type that kind expects, then returns a derived value or Unit. The
 * kinds check that a string is non-empty, format a Calendar with LiveRoomViewModel.dateFormat,
 * wrap a Podcast in an RxJustSource, set a zero minimum fetch interval on remote config settings,
 * delay a message by 90 ms, log values, fetch a live task list on the calling thread, and clear a
 * graphics layer's render effect. An input of the wrong type fails with ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.animation.Animator;
import android.content.Context;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.MultiParagraphKt;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.core.animation.AnimatorKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtrasKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.AnimBuilder;
import androidx.navigation.NavController;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Data;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.elrinix.app.podcast.model.LikeValue;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.json.LikeValueList;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;
import com.elrinix.app.podcast.ui.fanclub.GlobalFanClubPostsActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ResultDispatcher2 implements Function1
{
	/**
	 * Selects the case in invoke and never changes after construction.
	 */
	public final int kind;

	@Override
	public final Object invoke(Object input)
	{
		Object result = null;
		// Checked exceptions from Thread.sleep and execute() are passed on undeclared
		try
		{
			// Kinds with no case here (the library-only ones) give null.
			switch (kind)
			{
			case 5:
				{
					String s = (String) input;
					SimpleDateFormat simpleDateFormat = LiveRoomViewModel.dateFormat;
					s.getClass();
					// True for any non-empty string, so "a" gives true and "" gives false. A null
					// input fails earlier, at getClass().
					return Boolean.valueOf(s.length() > 0);
				}
			case 6:
				{
					Calendar calendar = (Calendar) input;
					// Formats the calendar's epoch milliseconds with the shared
					// LiveRoomViewModel.dateFormat, so the text follows whatever pattern that
					// format holds.
					String format = LiveRoomViewModel.dateFormat.format(Long.valueOf(calendar.getTimeInMillis()));
					format.getClass();
					return format;
				}
			case 9:
				{
					// Kinds 9 and 10 behave alike: each wraps the podcast in a new RxJustSource.
					return new RxJustSource((Podcast) input);
				}
			case 10:
				{
					return new RxJustSource((Podcast) input);
				}
			case 17:
				{
					Boolean flag = (Boolean) input;
					return Unit.INSTANCE;
				}
			case 19:
				{
					FirebaseRemoteConfigSettings.Builder builder = (FirebaseRemoteConfigSettings.Builder) input;
					builder.getClass();
					// The builder is changed in place, and invoke returns Unit rather than the
					// builder.
					builder.setMinimumFetchIntervalInSeconds(0L);
					return Unit.INSTANCE;
				}
			case 20:
				{
					RtmMessageWrapper rtmMessageWrapper = (RtmMessageWrapper) input;
					// Blocks the calling thread for 90 ms, then returns the same message
					// unchanged.
					Thread.sleep(90L);
					return rtmMessageWrapper;
				}
			case 21:
				{
					Integer integer = (Integer) input;
					Logger3.d(StringConcat.concat("historicalVisitors is changed: ", integer));
					return Unit.INSTANCE;
				}
			case 22:
				{
					LikeValueList likeValueList = (LikeValueList) input;
					if (likeValueList != null)
					{
						ArrayList<LikeValue> arrayList = likeValueList.getList();
						if (arrayList != null)
						{
							// result stays null when either the holder or its list is null, and
							// that null goes into the log message in place of a size.
							result = Integer.valueOf(arrayList.size());
						}
					}
					Logger3.d(StringConcat.concat("like value list size = ", result));
					if (likeValueList != null)
					{
						ArrayList<LikeValue> arrayList2 = likeValueList.getList();
						if (arrayList2 != null)
						{
							arrayList2.size();
						}
					}
					return Unit.INSTANCE;
				}
			case 23:
				{
					Integer integer = (Integer) input;
					// Uses the fixed arguments 0 and 10. execute() runs the request on the calling
					// thread, and the body is logged and returned as it is.
					LiveTaskListResult liveTaskListResult = ApiClient.getService().reqLiveTaskList(0, 10).execute().body();
					Logger3.d("req live task list result = " + liveTaskListResult);
					return liveTaskListResult;
				}
			case 24:
				{
					GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) input;
					graphicsLayerScope.getClass();
					// Setting the render effect to null removes any effect from the layer.
					graphicsLayerScope.setRenderEffect(null);
					return Unit.INSTANCE;
				}
			default:
				{
					return null;
				}
			}
		}
		catch (Throwable thrown)
		{
			// sneakyThrow throws itself, so this throw is never reached. It only lets the catch
			// block end without a return value.
			throw sneakyThrow(thrown);
		}
	}

	public ResultDispatcher2(int kind)
	{
		super();
		this.kind = kind;
	}

	/**
	 * The activity argument is not kept. This form always builds kind 22, the like-list logger.
	 */
	public ResultDispatcher2(LiveAudioActivity activity)
	{
		super();
		this.kind = 22;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is unchecked and erased at run time, so the original Throwable, checked or
		// not, propagates without being wrapped.
		throw (T) thrown;
	}
}
