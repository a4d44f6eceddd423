/*
 * Static helpers for an Android app: device and locale lookups, byte-size formatting, Glide
 * image-header parsing and drawable-to-bitmap conversion, precondition checks, RxJava error
 * forwarding, URL helpers and coroutine bridges. The only shared mutable state is cachedDeviceId.
 * getDeviceId fills it once through getOrCreateAppDeviceId and then serves it from memory.
 * drawableToBitmap hands the no-op bitmapPool to results whose bitmap it did not draw itself. The
 * abstract members are left for subclasses to implement, and none of the static helpers call them.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.base.Strings;

import okhttp3.HttpUrl;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.Lock;

import rx.Scheduler;
import rx.exceptions.CompositeException;
import rx.exceptions.Exceptions;
import rx.exceptions.MissingBackpressureException;
import rx.exceptions.OnErrorNotImplementedException;

public abstract class AppUtils {
	/**
	 * Height of the soft keyboard over the view's window: the part of the root view below the
	 * visible display frame (0 while no keyboard shows).
	 */
	public static int getKeyboardHeight(android.view.View view) {
		android.graphics.Rect visible = new android.graphics.Rect();
		view.getWindowVisibleDisplayFrame(visible);
		// Example: a root view 2000 px tall with a visible bottom of 1200 gives 800. Math.max
		// keeps the result at 0 when the visible frame reaches past the root view.
		return Math.max(0, view.getRootView().getHeight() - visible.bottom);
	}

	/**
	 * An empty string means not yet resolved. The field is volatile so that the unlocked fast-path
	 * read in getDeviceId sees a value published inside the synchronized block.
	 */
	public static volatile String cachedDeviceId = "";
	/**
	 * 位图未经绘制时交给结果使用的位图池。
	 */
    public static final BitmapPool bitmapPool = new BitmapPoolAdapter() {
        @Override
        public void put(Bitmap bitmap) {
            // Not drawn here, so not this pool's to recycle.
        }
    };

	public static final NotificationState ioExecutor = new NotificationState(1);

	public static final NotificationState cpuExecutor = new NotificationState(2);

	public static void checkTrueOrAssert(boolean param) {
		if (!param) ErrorReporter.fail();
	}

	/**
	 * 获取当前语言环境的国家码
	 * @param context 上下文
	 * @return 国家码，context 为空时返回空字符串
	 */
	public static String getCountryCode(final Context context) {
		String countryCode = "";
		if(context != null)
			countryCode = context.getResources().getConfiguration().locale.getCountry();
		return countryCode;
	}

	public static String getLanguageCode(final Context context) {
		String language = "";
		if(context != null)
			language = context.getResources().getConfiguration().locale.getLanguage();
		return language;
	}

	/**
	 * Doubles the byte array that must be 16 bytes long.
	 *
	 * @param value The byte array that you want double. Must be 16 bytes long.
	 * @return A byte array that represents the doubled values.
	 */
	public static byte[] doubleBlock(final byte[] value) {
		// Each output byte is the input byte shifted left one bit, plus the top bit of the next
		// byte. Because bytes are signed, value[0] >> 7 is -1 (all ones) when its top bit is set
		// and 0 otherwise. The mask therefore either XORs the full 0x87 into the last byte or
		// leaves it alone. Example: value[0] = 0x80 with the rest zero gives fifteen zero bytes
		// followed by 0x87.
		if (value.length == 16) {
			final byte[] vector = new byte[16];
			final byte const_Rb = (byte) 0x87;

			for (int i = 0; i < 16; i++) {
				vector[i] = (byte) ((((byte) ((value[i] << 1) & 0xfe))) | (i < 15 ? ((byte) (((value[i + 1] >> 7) & 0x01))) : 0));

				if (i == 15)
					vector[i] ^= ((value[0] >> 7) & const_Rb);
			}

			return vector;
		} else {
			// If ErrorReporter.illegalArgument returns instead of throwing, the caller gets null
			// for any length other than 16.
			ErrorReporter.illegalArgument("value must be a block.");
			return null;
		}
	}
	/**
	 * 格式化字节
	 *
	 * @param bytes 字节数
	 * @return 带单位的字符串
	 */
	public static String formatBytes(final long bytes) {
		// 1 GB = 1024 * 1024 * 1024 = 1,073,741,824 bytes = 2^30 bytes (采用二进制值)
		// 1 GB = 1000 * 1000 * 1000 = 1,000,000,000 bytes = 10^9 bytes (采用十进制值)
		// 1 MB = 1024 * 1024 bytes = 1,048,576 bytes = 2^20 bytes (采用二进制值)
		if (bytes < 1073741824) {
			// The KB branch needs strictly more than 1024, so exactly 1024 prints "1024 B".
			// Examples: 1536 gives "1.50 KB", 1048576 gives "1.00 MB". Locale.US keeps the dot as
			// the decimal separator.
			if (bytes < 1048576) {
				if (bytes > 1024) { // 1KB
					return String.format(Locale.US, "%.2f", bytes * 1.0 / 1024).concat(" KB");
				} else {
					return (bytes + "").concat(" B");
				}
			} else {
				return String.format(Locale.US, "%.2f", bytes * 1.0 / 1048576).concat(" MB");
			}
		} else {
			return String.format(Locale.US, "%.2f", bytes * 1.0 / 1073741824).concat(" GB");
		}
	}

	/**
	 * 获取设备唯一标识符
	 */
	public static String getDeviceId(Context context) {
		// 使用双重检查锁定确保线程安全
		if (!TextUtils.isEmpty(cachedDeviceId)) {
			return cachedDeviceId;
		}
		// The field is checked again under the lock so that only the first thread through creates
		// the ID. With a null context the field stays empty, so a later call with a context will
		// try again.
		synchronized (AppUtils.class) {
			if (TextUtils.isEmpty(cachedDeviceId)) {
				String deviceId = null;
				if(context != null) {
					try {
						// 获取或创建设备ID
						deviceId = getOrCreateAppDeviceId(context);
					} catch (SecurityException e) {
						// Each catch logs and then makes one more attempt with the same call. An
						// exception thrown by that retry leaves this method, and the field stays
						// empty.
						Logger4.error("Security exception when getting Android ID: %s", e.getMessage());
						// 如果无法获取Android ID，使用应用特定的ID
						deviceId = getOrCreateAppDeviceId(context);
					} catch (Exception e) {
						Logger4.error("Error getting Android ID: %s", e.getMessage());
						deviceId = getOrCreateAppDeviceId(context);
					}
				}
				cachedDeviceId = deviceId != null ? deviceId : "";
			}
		}
		return cachedDeviceId;

	}

	/**
	 * 获取应用的首次安装时间戳（单位：毫秒）
	 *
	 * @param context 用于与系统交互的上下文对象
	 * @return 应用的首次安装时间戳（单位：毫秒），如果获取失败则返回-1
	 */
	public static long getFirstInstallTime(Context context) {
		try {
			// 获取应用程序的包信息
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// 返回应用的首次安装时间
			return packageInfo.firstInstallTime;
		} catch (PackageManager.NameNotFoundException e) {
			Logger4.error("error: %s", e);
		}
		// A null context is not handled here: it throws a NullPointerException instead of
		// returning -1.
		return -1;
	}

	/**
	 * 从资源中加载Bitmap对象
	 *
	 * @param resId   资源ID，用于指定要加载的图片资源
	 * @param context 提供资源的上下文环境
	 * @return 加载后的Bitmap对象
	 */
	public static Bitmap loadBitmapResource(int resId, Context context) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	/**
	 * 获取或创建应用特定的设备ID
	 * 存储和获取UUID作为设备标识符
	 */
	public static String getOrCreateAppDeviceId(Context context) {
		// The ID lives under the "fake_device_id" key of the store returned by AppUtils5.getMmkv.
		// Only the first call, or a call after that key is cleared, creates a random UUID. Every
		// later call returns the stored value.
		String deviceId = AppUtils5.getMmkv(context).decodeString("fake_device_id");
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = UUID.randomUUID().toString();
			AppUtils5.getMmkv(context).putString("fake_device_id", deviceId);

			Logger4.d("Generated new app-specific device ID: %s", deviceId);
			return deviceId;
		} else {
			Logger4.d("Using existing app-specific device ID: %s", deviceId);
			return deviceId;
		}
	}

	/**
	 * 解析位图文件的方向信息
	 *
	 * @param parsers 图片头部解析器列表，用于解析不同格式的图片头部信息
	 * @param is 输入流，包含图片数据
	 * @param byteArrayPool 字节数组池，用于重用字节数组以提高性能
	 * @return 图片的方向，如果无法确定方向则返回-1
	 * @throws IOException 如果读取流时发生错误
	 */
	public static int parseOrientation(ArrayList<ImageHeaderParser> parsers,
								 InputStream is, ArrayPool byteArrayPool) throws IOException {
		if (is == null) {
			return -1;
		}
		// A stream without mark support is wrapped so it can be rewound. Only the local reference
		// changes; the caller's stream object is not replaced.
		if (!is.markSupported()) {
			is = new RecyclableBufferedInputStream(is, byteArrayPool);
		}
		// 设置可重读的最大字节数，确保能够完整解析图片头部信息
		final int MARK_POSITION = 5 * 1024 * 1024;
		is.mark(MARK_POSITION);
		for (ImageHeaderParser parse : parsers) {
			int orientation;
			try {
				orientation = parse.getOrientation(is, byteArrayPool);
			} finally {
				// The reset runs in finally, so the next parser starts from the marked position
				// even if this one read ahead or threw. Reading past the 5 MiB mark limit can make
				// the reset fail.
				is.reset();
			}
			// The first parser in list order that finds an orientation wins. An empty list gives
			// -1.
			if (orientation != -1) {
				return orientation;
			}
		}

		return -1;
	}
	/**
	 * Works like parseOrientation but asks each parser for the image type. It returns the first
	 * type that is not UNKNOWN, and UNKNOWN for a null stream or an empty parser list.
	 */
	public static ImageHeaderParser.ImageType getImageTypeFromStream(ArrayList<ImageHeaderParser> parsers, @Nullable InputStream is, ArrayPool byteArrayPool) throws IOException {
		if (is == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		}
		if (!is.markSupported()) {
			is = new RecyclableBufferedInputStream(is, byteArrayPool);
		}
		final int MARK_POSITION = 5 * 1024 * 1024;
		is.mark(MARK_POSITION);
		for (final ImageHeaderParser parse : parsers) {
			ImageHeaderParser.ImageType type;
			try {
				type = parse.getType(is);
			} finally {
				is.reset();
			}
			if (type != ImageHeaderParser.ImageType.UNKNOWN) {
				return type;
			}
		}
		return ImageHeaderParser.ImageType.UNKNOWN;
	}
	/**
	 * 从字节缓冲区中解析出图像类型。
	 *
	 * @param parsers 图像类型解析器列表，用于尝试解析缓冲区中的图像类型。
	 * @param buffer  字节缓冲区，包含待解析的图像数据。
	 * @return 图像类型，如果缓冲区为null或无法识别则返回UNKNOWN。
	 * @throws IOException 解析时发生读取错误。
	 */
	public static ImageHeaderParser.ImageType getImageTypeFromBuffer(ArrayList<ImageHeaderParser> parsers,
															  ByteBuffer buffer) throws IOException {
		if (buffer == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		}
		for (final ImageHeaderParser parse : parsers) {
			ImageHeaderParser.ImageType type;
			try {
				type = parse.getType(buffer);
			} finally {
				// 每个解析器都从缓冲区开头读取
				ByteBufferUtil.rewind(buffer);
			}
			if (type != ImageHeaderParser.ImageType.UNKNOWN) {
				return type;
			}
		}
		return ImageHeaderParser.ImageType.UNKNOWN;
	}

	public static boolean isNullOrEmpty(List collection) {
		return collection == null || collection.isEmpty();
	}

	/**
	 * The string "power" is the value of Context.POWER_SERVICE.
	 */
	public static boolean isIgnoringBatteryOptimizations2(Context context) {
		PowerManager powerManager = (PowerManager) context.getSystemService("power");
		String packageName = context.getPackageName();
		boolean result = powerManager.isIgnoringBatteryOptimizations(packageName);
		Logger4.d("is ignoring battery optimizations: %s", result);
		return result;
	}

	public static boolean isNotEmpty(Collection collection) {
		return collection != null && !collection.isEmpty();
	}

	/**
	 * 未识别的异常先包装，再交给当前线程的未捕获异常处理器。
	 */
	public static void propagateError(Throwable error) {
		// A null error becomes a NullPointerException. The six listed types pass through
		// unchanged, and any other error is wrapped in UndeliverableErrorException. The result is
		// printed and then given to the current thread's uncaught-exception handler.
		if (error == null) {
			error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
		} else if (!(error instanceof OnErrorNotImplementedException) && !(error instanceof MissingBackpressureException)
				&& !(error instanceof IllegalStateException) && !(error instanceof NullPointerException)
				&& !(error instanceof IllegalArgumentException) && !(error instanceof CompositeException)) {
			error = new UndeliverableErrorException(error);
		}
		error.printStackTrace();
		Thread thread = Thread.currentThread();
		thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
	}

	public static Scheduler callScheduler(Callable callable) {
		// Every Throwable, including any thrown by the requireNotNull check, goes through
		// Exceptions.propagate. That rethrows RuntimeException and Error as they are and wraps
		// checked exceptions in a RuntimeException.
		try {
			Object result = callable.call();
			AppUtils5.requireNotNull(result, "Scheduler Callable result can't be null");
			return (Scheduler) result;
		} catch (Throwable e) {
			throw Exceptions.propagate(e);
		}
	}

	public static void createNotificationChannel(Service service, String channelId, String channelName, int importance) {
		Logger4.d("check and create notification channel : %s, %s, %d", channelId, channelName, importance);
		NotificationManager mManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationChannel mChannel = mManager.getNotificationChannel(channelId);
		// An existing channel is left as it is, so channelName and importance only matter the
		// first time. A newly created channel has no sound.
		if(mChannel == null) {
			mChannel = new NotificationChannel(channelId, channelName, importance);
			mChannel.setSound(null, null);
			mManager.createNotificationChannel(mChannel);
		}
	}
	/**
	 * Strings.lenientFormat fills each %s in failStr with the arguments in order. The message is
	 * built only when the condition is false. The variants below differ only in argument types and
	 * order.
	 */
	public static void checkArgumentInt(int value, String failStr, boolean condition) {
		if(!condition) ErrorReporter.illegalArgument(Strings.lenientFormat(failStr, value));
	}

	public static void checkArgumentLong(long value, String failStr, boolean condition) {
		if(!condition) ErrorReporter.illegalArgument(Strings.lenientFormat(failStr, value));
	}

	public static void checkArgumentIntRange(String failStr, int arg1, int arg2, boolean condition) {
		if(!condition) ErrorReporter.illegalArgument(Strings.lenientFormat(failStr, arg1, arg2));
	}

	public static void checkArgumentFormatted(String failReason, boolean condition, Object otherFieldName) {
		if(!condition) ErrorReporter.illegalArgument(Strings.lenientFormat(failReason, otherFieldName));
	}
	public static void checkArgument(boolean expression, Object errorMessage) {
		if (!expression) {
			throw new IllegalArgumentException(String.valueOf(errorMessage));
		}
	}
	public static void checkArgumentLongRange(boolean condition, String failStr, long arg1, long arg2) {
		if (!condition) ErrorReporter.illegalArgument(Strings.lenientFormat(failStr, arg1, arg2));
	}
	public static void checkArgumentComparable(boolean condition, String failStr, Object arg1, Comparable arg2) {
		if (!condition) ErrorReporter.illegalArgument(Strings.lenientFormat(failStr, arg1, arg2));
	}

	public static void checkElementIndex(int index, int size) {
		String badIndexMessage;
		// A negative size is checked only once index is known to be non-negative. That case always
		// fails index >= size, so it reaches the size check. Example: index 2, size 2 gives "index
		// (2) must be less than size (2)".
		if (index<0 || index>=size) {
			if ( index < 0) {
				badIndexMessage =   Strings.lenientFormat("%s (%s) must not be negative", "index", index);
			} else {
				if (size < 0) {
					ErrorReporter.illegalArgument(StringFormatter2.prefixed(size, "negative size: "));
					return;
				}
				badIndexMessage =  Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
			}
			throw new IndexOutOfBoundsException( badIndexMessage);
		}
	}
	public static void checkNotNull(@Nullable Object reference) {
		// getClass() on a null reference throws a NullPointerException without a message. A
		// non-null reference does nothing.
		reference.getClass();
	}

	public static void checkNotNullWithMessage(@Nullable Object reference, @Nullable Object errorMessage) {
		if (reference == null) {
			throw new NullPointerException(String.valueOf(errorMessage));
		}
	}
	/**
	 * 检查设备是否安装了Google Play服务。
	 *
	 * @param context 应用程序上下文。
	 * @return 如果安装了Google Play服务返回true，否则返回false。
	 */
	public static boolean isPlayServicesAvailable(Context context) {
		int resultCode;
		try {
			// 检查Google Play服务的状态
			resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
		} catch (Exception e) {
			// 捕获异常并记录日志，表示检查过程中出现错误
			Logger4.error("check play services error = ", e);
			return false;
		}
		// 判断返回结果是否表示Google Play服务可用
		return resultCode == 0; // ConnectionResult.SUCCESS
	}

	public static void checkPositionIndex(int index, int size) {
		// Unlike checkElementIndex, index == size passes, so a position one past the last element
		// is valid. With size 3, indexes 0 through 3 are accepted.
		if (index<0 || index>size) {
			ErrorReporter.indexOutOfBounds(formatIndexError(index, size, "index"));
		}
	}
	public static void checkRangeIndexes(int start, int end, int size) {
		if (start<0 || end<start || end>size) {
			String badIndex;
			// The start index is blamed first, then the end index, then their order. Example:
			// start 2, end 1, size 5 gives "end index (1) must not be less than start index (2)".
			if (start<0 || start>size) {
				badIndex = formatIndexError(start, size, "start index");
			} else if (end<0 || end>size) {
				badIndex = formatIndexError(end, size, "end index");
			} else {
				badIndex = Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start);
			}
			throw new IndexOutOfBoundsException(badIndex);
		}
	}
	public static String formatIndexError(int index, int size, String desc) {
		if (index<0) {
			return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
		} else {
			// Returns null when ErrorReporter.illegalArgument returns instead of throwing.
			if (size<0) {
				ErrorReporter.illegalArgument(StringFormatter2.prefixed(size, "negative size: "));
				return null;
			} else {
				return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
			}
		}
	}
	public static void checkStateFormatted(String failStr, boolean condition, Object arg1) {
		if(!condition) ErrorReporter.illegalState(Strings.lenientFormat(failStr, arg1));
	}
	public static void checkAssertion(boolean condition) {
		if(!condition) ErrorReporter.fail();
	}
	public static void checkState(boolean condition, Object error) {
		if(!condition) throw new IllegalStateException(String.valueOf(error));
	}
	/*
	 * 检测网址是否可用：排除空串、"//" 和 ftp 地址
	 *
	 * @param pathUrl 网址
	 * @return 是否符合规则
	 */
	public static boolean isHttpUrl(final String pathUrl) {
		if (pathUrl == null) {
			return false;
		}
		if ("".equals(pathUrl)) {
			return false;
		}
		if ("//".equals(pathUrl)) {
			return false;
		}
		if (pathUrl.toLowerCase().startsWith("ftp://")) {
			return false;
		}
		return true;
	}
	public static void openUrl(final Context context, final String sourceUrl) {
		try {
			// A null or empty URL does nothing. Any failure to start an activity, such as no app
			// handling the URI, is logged and swallowed.
			if (!TextUtils.isEmpty(sourceUrl)) {
				final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sourceUrl));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // Must have for no activity context
				context.startActivity(intent);
			}
		} catch (Exception e) {
			Logger4.error("not found ACTION_VIEW activity");
		}
	}
	public static String appendAccessToken(String podUrl, final String appendAccessToken) {
		if (!TextUtils.isEmpty(podUrl)) {
			HttpUrl parsedUrl = null;
			try {
				// HttpUrl.get throws IllegalArgumentException for anything that is not a
				// well-formed http or https URL. Such input, and plain http input, is returned
				// unchanged.
				parsedUrl = HttpUrl.get(podUrl);
			} catch (final IllegalArgumentException e) {
				// 无法解析的地址保持原样
			}
			// The token is added only over https, for the hosts elrinix.com and elrinix.org and
			// their subdomains (isElrinixDomain).
			if (parsedUrl != null && parsedUrl.isHttps() && isElrinixDomain(parsedUrl.host())) {
				// append param access_token
				final HttpUrl.Builder builder = parsedUrl.newBuilder();
				// The token is added as a query parameter after any existing ones. The URL is then
				// rebuilt, so the returned string is OkHttp's normalized form.
				builder.addQueryParameter("access_token", appendAccessToken);
				final HttpUrl pUrl = builder.build();
				podUrl = pUrl.toString();
			}
		}
		return podUrl;
	}
	private static boolean isElrinixDomain(final String host) {
		if (host == null) {
			return false;
		}
		// Locale.ROOT keeps lowercasing independent of the device language. A host that merely
		// ends in the domain name without a leading dot does not match.
		final String name = host.toLowerCase(Locale.ROOT);
		// The match ignores case. A subdomain matches only as whole labels before the domain.
		return name.equals("elrinix.com") || name.endsWith(".elrinix.com") || name.equals("elrinix.org") || name.endsWith(".elrinix.org");
	}
	public static final void closeQuietly(@Nullable Closeable closeable, @Nullable Throwable cause) {
		try {
			if (closeable != null) {
				// With no cause, a failure from close() is rethrown, as a checked exception if
				// need be, through rethrowUnchecked. With a cause, the close failure is recorded
				// as suppressed on that cause and nothing is thrown.
				if (cause == null) {
					closeable.close();
				} else {
					try {
						closeable.close();
					} catch (Throwable closeException) {
						cause.addSuppressed(closeException);
					}
				}
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}
	@Nullable
	public static Resource<Bitmap> drawableToBitmap(@NonNull BitmapPool pool,
												  @NonNull Drawable drawable, int requestedWidth, int requestedHeight) {
		final Bitmap bitmap;
		Drawable current = drawable.getCurrent();
		boolean isBitmapDrawable = current instanceof BitmapDrawable;
		boolean isReuseBitmap;
		// A BitmapDrawable's own bitmap is used directly and paired with the no-op bitmapPool, so
		// recycling the result does not put a bitmap the drawable still owns into the pool. An
		// Animatable gives a null bitmap.
		if (isBitmapDrawable) {
			bitmap = ((BitmapDrawable) current).getBitmap();
			isReuseBitmap = false;
		} else if (current instanceof Animatable) {
			bitmap = null;
			isReuseBitmap = false;
		} else {
			// Integer.MIN_VALUE is the original-size request named in the log text. Without an
			// intrinsic size in that dimension nothing can be drawn, so the bitmap stays null.
			// BitmapResource.obtain returns null for a null bitmap.
			if (requestedWidth == Integer.MIN_VALUE
					&& current.getIntrinsicWidth() <= 0) {
				if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
					Log.w("DrawableToBitmap", "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because"
							+ " the Drawable has no intrinsic width");
				}
				bitmap = null;
				isReuseBitmap = true;
			} else if (requestedHeight == Integer.MIN_VALUE
					&& current.getIntrinsicHeight() <= 0) {
				if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
					Log.w("DrawableToBitmap", "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because"
							+ " the Drawable has no intrinsic height");
				}
				bitmap = null;
				isReuseBitmap = true;
			} else {
				// If intrinsic dimensions are defined (> 0), use those instead of requested dimensions.
				int width = current.getIntrinsicWidth() > 0 ? current.getIntrinsicWidth(): requestedWidth;
				int height = current.getIntrinsicHeight() > 0 ? current.getIntrinsicHeight() : requestedHeight;
				// Glide's shared drawable lock serializes drawing into bitmaps.
				final Lock lock = TransformationUtils.getBitmapDrawableLock();
				lock.lock();
				bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
				try {
					Canvas canvas = new Canvas(bitmap);
					current.setBounds(0, 0, width, height);
					current.draw(canvas);
					// The bitmap is detached from the canvas before it is returned.
					canvas.setBitmap((Bitmap)null);
				} finally {
					lock.unlock();
				}
				isReuseBitmap = true;
			}
		}
		// Only bitmaps drawn here from the caller's pool go back to that pool when the resource is
		// recycled.
		return BitmapResource.obtain(bitmap, isReuseBitmap ? pool : bitmapPool);
	}

	/**
	 * 将持续时间从一种时间单位转换为另一种时间单位。
	 *
	 * @param value 要转换的持续时间值。
	 * @param sourceUnit 源时间单位的时间规范。
	 * @param targetUnit 目标时间单位的时间规范。
	 * @return 转换后的持续时间值。
	 */
	public static final double convertDuration(double value, TimeUnit sourceUnit, TimeUnit targetUnit) {
		// This is the number of target units in one source unit. It is positive when the source
		// unit is at least as coarse as the target. Example: seconds to milliseconds gives 1000,
		// so 2.5 s becomes 2500.0. Milliseconds to seconds gives 0, so the value is divided by
		// 1000 instead, and 1500 ms becomes 1.5.
		long timeInNanos = targetUnit.convert(1L, sourceUnit);
		return timeInNanos > 0L ? (double)timeInNanos * value : value / (double)sourceUnit.convert(1L, targetUnit);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
		throw (T) t;
	}

	public static Object runBlocking(Function2 block) {
		// EmptyCoroutineContext adds no dispatcher or job, so the block runs on the event loop
		// that runBlocking creates on this thread.
		return runBlockingCoroutine(EmptyCoroutineContext.INSTANCE, block);
	}

	public static final Object runBlockingCoroutine(CoroutineContext context, Function2 block) {
		// kotlinx's runBlocking: parks this thread on an event loop until the block completes, and
		// returns its result or rethrows its failure unchanged.
		try {
			return BuildersKt.runBlocking(context, block);
		} catch (InterruptedException e) {
			// Java sees InterruptedException as checked, so it is rethrown undeclared rather than
			// wrapped.
			throw rethrowUnchecked(e);
		}
	}

	public static MutableStateFlow newNullHolder() {
		// Every call creates a new state flow whose initial value is null.
		return StateFlowKt.MutableStateFlow(null);
	}

	/**
	 * dispatch, getScope, getScheduledExecutor, setListener and release are left to subclasses. No
	 * static helper in this class calls them.
	 */
	public abstract void dispatch(ConnectivityState dispatchQueued, RequestFactory pruneNeeded);

	public static final StateFlow createStateFlow(Flow safeFlowCollector, CoroutineScope contextScope, SharingStarted whileSubscribedSharing, Float f) {
		// kotlinx's stateIn: shares the flow in contextScope as a state flow that starts at f.
		return FlowKt.stateIn(safeFlowCollector, contextScope, whileSubscribedSharing, f);
	}
	public abstract GeneralUtils getScope();

	public abstract ScheduledExecutorService getScheduledExecutor();

	public static void logInstallTime(final Context context) {
		try {
			// Failing to find its own package is logged and does not throw.
			final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			final long firstInstallTime = packageInfo.firstInstallTime;
		} catch (PackageManager.NameNotFoundException e) {
			Logger4.error("error: %s", e);
		}
	}

	public abstract void setListener(Status2 stateListener);

	public abstract void release();
}
