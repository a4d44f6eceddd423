/*
 * Helpers for live-room chat rows and host badges. The message helpers read an RtmMessageWrapper
 * and write plain or colored text into a TextView: the sender's name gets NICKNAME_COLOR, a search
 * match gets HIGHLIGHT_COLOR, and an "@name" mention is prefixed and styled. The badge helpers
 * turn host level, title and rank numbers into view visibility, images and formatted strings.
 * checkSameLiveRoom classifies a room change, and showSnackbar shows a settings prompt that stays
 * up.
 */
package unnamed;

import com.drake.spannable.SpanUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.AtTargetUser;
import com.elrinix.app.podcast.model.RtmMessageWrapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LiveUtil {
  /**
   * Set once in the static initializer and used as the span color for the sender's name.
   */
  public static final int NICKNAME_COLOR;
  
  /**
   * Span color for the first regex match in highlightText.
   */
  public static final int HIGHLIGHT_COLOR;
  
  /**
   * True only when the wrapper, its mention target, that target's nickname and the text are all
   * non-null and the text contains the nickname, compared case-sensitively.
   */
  public static boolean isMentioned(RtmMessageWrapper rtmMessageWrapper) {
    if (rtmMessageWrapper != null) {
      AtTargetUser atTargetUser = rtmMessageWrapper.getAtTargetUser();
      if (atTargetUser != null) {
        String nickname = atTargetUser.getNickname();
        if (nickname != null) {
          String text = rtmMessageWrapper.getText();
          if (text != null && kotlin.text.StringsKt.contains(text, nickname, false))
            return true; 
        } 
      } 
    } 
    return false;
  }
  
  public static String buildAtPrefix(String paramString) {
    return StringFormatter2.concatThree("@", paramString, " ");
  }
  
  /**
   * The checks run in a fixed order. An empty new id returns CompareErrorResult even when the old
   * id is empty too. Next, an empty old id gives NoOldRoomResult and different ids give
   * OldRoomResult. Equal ids with unequal integers give DifferentUserResult, and otherwise
   * ReenterRoomResult. The integers are compared null-safely, so two nulls count as equal.
   */
  public static Object checkSameLiveRoom(String paramString1, String paramString2, Integer paramInteger1, Integer paramInteger2) {
    Logger2 logger = Logger.instance;
    logger.tag("LiveUtil");
    logger.debug("live util new = " + paramString1 + ", old = " + paramString2);
    if (TextUtils.isEmpty(paramString1)) {
      logger.tag("LiveUtil");
      logger.error(null, "is same live room error");
      return CompareErrorResult.INSTANCE;
    } 
    if (TextUtils.isEmpty(paramString2)) {
      logger.tag("LiveUtil");
      logger.debug("is same live room no old live room");
      return NoOldRoomResult.INSTANCE;
    } 
    if (!Intrinsics.areEqual(paramString2, paramString1)) {
      logger.tag("LiveUtil");
      logger.debug("is same live room has old live room");
      return OldRoomResult.INSTANCE;
    } 
    if (Intrinsics.areEqual(paramString2, paramString1)) {
      if (!Intrinsics.areEqual(paramInteger1, paramInteger2)) {
        logger.tag("LiveUtil");
        logger.debug("is same live room different user id");
        return DifferentUserResult.INSTANCE;
      } 
      logger.tag("LiveUtil");
      logger.debug("is same live room true");
      return ReenterRoomResult.INSTANCE;
    } 
    logger.tag("LiveUtil");
    logger.debug("is same live room did not match return no old live room");
    return NoOldRoomResult.INSTANCE;
  }
  
  /**
   * Colors characters from 0 to the nickname length, so the text is expected to begin with the
   * nickname. For nickname "abc" and text "abc joined", the span covers indices 0 to 3. A null
   * nickname gives an empty span.
   */
  public static void setNicknameSpan(TextView paramTextView, RtmMessageWrapper paramRtmMessageWrapper) {
    if (TextUtils.isEmpty((paramRtmMessageWrapper != null) ? paramRtmMessageWrapper.getText() : null)) {
      paramTextView.setText("");
      return;
    } 
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((paramRtmMessageWrapper != null) ? paramRtmMessageWrapper.getText() : null);
    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(NICKNAME_COLOR);
    int i = 0;
    if (paramRtmMessageWrapper != null) {
      String nickname = paramRtmMessageWrapper.getNickname();
      if (nickname != null)
        i = nickname.length(); 
    } 
    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge is not
    // colored.
    spannableStringBuilder.setSpan(foregroundColorSpan, 0, i, 33);
    paramTextView.setText(spannableStringBuilder);
  }
  
  public static void setAtTargetText(TextView paramTextView, RtmMessageWrapper paramRtmMessageWrapper) {
    if (paramRtmMessageWrapper == null)
      return; 
    AtTargetUser atTargetUser = paramRtmMessageWrapper.getAtTargetUser();
    // A row with no one to mention (joined, followed, liked: its text starts with the sender's name) is the sender's notice.
    if (atTargetUser == null) {
      setNicknameSpan(paramTextView, paramRtmMessageWrapper);
      return;
    }
    // The shown text is "@" + nickname + " " + message, and replaceSpan then styles the
    // "@nickname" part through RtmMessageSpanFormatter with type 2.
    String str1 = StringFormatter2.concatFour("@", (atTargetUser != null) ? atTargetUser.getNickname() : null, " ", paramRtmMessageWrapper.getText());
    atTargetUser = paramRtmMessageWrapper.getAtTargetUser();
    paramTextView.setText(SpanUtilsKt.replaceSpan(str1, StringFormatter2.concatStrings("@", (atTargetUser != null) ? atTargetUser.getNickname() : null), false, new RtmMessageSpanFormatter(paramRtmMessageWrapper, 2)));
  }
  
  /**
   * Bit 0x10 of the last argument turns off cursor keeping. When that bit is clear and the pattern
   * is empty, the plain text is set again and an EditText keeps its old selection, clamped to the
   * new length: a cursor at 12 with an 8-character text ends at 8. With a non-empty pattern, the
   * callback decides whether to highlight at all.
   */
  public static void highlightText(TextView paramTextView, RtmMessageWrapper paramRtmMessageWrapper, String paramString, Function0 paramFunction0, int paramInt) {
    String str;
    // i starts as a flag, where 1 means keep the cursor, and is reused below as the saved cursor
    // position.
    paramInt &= 0x10;
    int i = 1;
    if (paramInt != 0)
      i = 0; 
    if (TextUtils.isEmpty((paramRtmMessageWrapper != null) ? paramRtmMessageWrapper.getText() : null)) {
      if (paramTextView != null)
        paramTextView.setText(""); 
      return;
    } 
    if (TextUtils.isEmpty(paramString)) {
      if (i != 0) {
        if (paramTextView != null) {
          i = paramTextView.getSelectionStart();
        } else {
          i = 0;
        } 
        if (paramTextView != null) {
          if (paramRtmMessageWrapper != null) {
            str = paramRtmMessageWrapper.getText();
          } else {
            str = null;
          } 
          paramTextView.setText(str);
        } 
        // keep the cursor where it was, clamped to the new text length
        if (paramTextView instanceof EditText) {
          EditText editText = (EditText)paramTextView;
          String str1 = editText.getText().toString();
          paramInt = str1.length();
          if (i > paramInt)
            i = paramInt; 
          editText.setSelection(i);
        } 
      } else if (paramTextView != null) {
        if (paramRtmMessageWrapper != null) {
          paramString = paramRtmMessageWrapper.getText();
        } else {
          paramString = null;
        } 
        paramTextView.setText(paramString);
      } 
      return;
    } 
    if (((Boolean)paramFunction0.invoke()).booleanValue()) {
      if (paramRtmMessageWrapper != null) {
        String text = paramRtmMessageWrapper.getText();
        if (text != null) {
          SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
          try {
            // paramString is compiled as a regular expression, not a literal, and only its first
            // match is colored. An invalid pattern throws here and is logged, and the text is
            // still shown uncolored.
            Pattern pattern = Pattern.compile(paramString);
            Matcher matcher = pattern.matcher(text);
            if (matcher.find())
              spannableStringBuilder.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), matcher.start(), matcher.end(), 33); 
          } catch (Exception exception) {
            Logger2 logger = Logger.instance;
            logger.tag("LiveUtil");
            logger.error(null, "live util highlight error = " + exception);
          } 
          if (paramTextView != null)
            paramTextView.setText(spannableStringBuilder); 
        } 
      } 
    } else if (paramTextView != null) {
      paramTextView.setText((paramRtmMessageWrapper != null) ? paramRtmMessageWrapper.getText() : null);
    } 
  }
  
  /**
   * The level must be non-null, because it is unboxed. When the flag is true, level 0 is shown.
   * Otherwise only levels above 0 are shown.
   */
  public static void bindHostLevel(Integer paramInteger, ImageView paramImageView, TextView paramTextView, View paramView, boolean paramBoolean) {
    Logger2 logger = Logger.instance;
    logger.tag("LiveUtil");
    logger.debug("host level = " + paramInteger);
    if (paramBoolean) {
      paramBoolean = (paramInteger.intValue() >= 0);
    } else {
      paramBoolean = (paramInteger.intValue() > 0);
    } 
    // Views passed as null are skipped, so a caller can bind any subset of the three views.
    if (paramBoolean) {
      if (paramView != null)
        paramView.setVisibility(View.VISIBLE); 
      if (paramImageView != null) {
        paramImageView.setVisibility(View.VISIBLE);
        paramImageView.setImageResource(R.mipmap.host_level_label);
      } 
      if (paramTextView != null) {
        paramTextView.setVisibility(View.VISIBLE);
        // The boxed level is passed as the format argument of host_level_format.
        paramTextView.setText(paramTextView.getContext().getString(R.string.host_level_format, paramInteger));
      } 
      return;
    } 
    if (paramImageView != null)
      paramImageView.setVisibility(View.GONE); 
    if (paramTextView != null)
      paramTextView.setVisibility(View.GONE); 
    if (paramView != null)
      paramView.setVisibility(View.GONE); 
  }
  
  public static void bindHostLevelTitle(Integer paramInteger, ImageView paramImageView) {
    Logger2 logger = Logger.instance;
    logger.tag("LiveUtil");
    logger.debug("host level title = " + paramInteger);
    // Only 10, 5 and 3 map to the gold, silver and bronze icons. Null or any other value leaves
    // the image view's visibility and image as they were, without hiding it.
    if (paramInteger != null && paramInteger.intValue() == 10) {
      if (paramImageView != null) {
        paramImageView.setVisibility(View.VISIBLE);
        paramImageView.setImageResource(R.mipmap.icon_host_title_gold);
      } 
      return;
    } 
    if (paramInteger != null && paramInteger.intValue() == 5) {
      if (paramImageView != null) {
        paramImageView.setVisibility(View.VISIBLE);
        paramImageView.setImageResource(R.mipmap.icon_host_title_silver);
      } 
      return;
    } 
    if (paramInteger != null && paramInteger.intValue() == 3 && paramImageView != null) {
      paramImageView.setVisibility(View.VISIBLE);
      paramImageView.setImageResource(R.mipmap.icon_host_title_bronze);
    } 
  }
  
  public static void bindHostTopRank(Integer paramInteger, TextView paramTextView) {
    Logger2 logger = Logger.instance;
    logger.tag("LiveUtil");
    logger.debug("host top rank = " + paramInteger);
    // Ranks are grouped into buckets, and the string shows the bucket's upper bound: 1 to 3 shows
    // 3, 4 to 10 shows 10, and 11 to 20 shows 20. For example, rank 7 is formatted with 10. Null,
    // zero, negative values and ranks above 20 hide the view.
    kotlin.ranges.IntRange intRange = new kotlin.ranges.IntRange(1, 3);
    if (paramInteger != null && intRange.contains(paramInteger)) {
      if (paramTextView != null) {
        paramTextView.setVisibility(View.VISIBLE);
        paramTextView.setText(paramTextView.getContext().getString(R.string.live_host_top_rank, Integer.valueOf(3)));
      } 
    } else {
      intRange = new kotlin.ranges.IntRange(4, 10);
      if (paramInteger != null && intRange.contains(paramInteger)) {
        if (paramTextView != null) {
          paramTextView.setVisibility(View.VISIBLE);
          paramTextView.setText(paramTextView.getContext().getString(R.string.live_host_top_rank, Integer.valueOf(10)));
        } 
      } else {
        boolean bool2 = false;
        intRange = new kotlin.ranges.IntRange(11, 20);
        if (paramInteger != null && intRange.contains(paramInteger))
          bool2 = true; 
        if (bool2) {
          if (paramTextView != null) {
            paramTextView.setVisibility(View.VISIBLE);
            paramTextView.setText(paramTextView.getContext().getString(R.string.live_host_top_rank, Integer.valueOf(20)));
          } 
        } else if (paramTextView != null) {
          paramTextView.setVisibility(View.GONE);
        } 
      } 
    } 
  }
  
  public static void showSnackbar(Activity paramActivity, View paramView, String paramString, boolean paramBoolean) {
    // LENGTH_INDEFINITE keeps the bar up until it is dismissed, for example through its OK action.
    // That action passes the activity, the bar and the flag to OpenSettingsClickListener.
    Snackbar customSnackbar = Snackbar.make(paramView, paramString, Snackbar.LENGTH_INDEFINITE);
    customSnackbar.setAction(android.R.string.ok, new OpenSettingsClickListener(paramActivity, customSnackbar, paramBoolean));
    int color = paramActivity.getResources().getColor(R.color.elrinix_color);
    // Casts the first child of the bar's view to SnackbarContentLayout to reach its action and
    // message TextViews. Both text colors come from the activity's color resources.
    ViewGroup viewGroup = (ViewGroup) customSnackbar.getView();
    ((SnackbarContentLayout)viewGroup.getChildAt(0)).getActionView().setTextColor(color);
    int color1 = paramActivity.getResources().getColor(R.color.white_color_always);
    ((SnackbarContentLayout)viewGroup.getChildAt(0)).getMessageView().setTextColor(color1);
    customSnackbar.show();
  }
  
  static {
    // Both colors are parsed once when the class loads, from the "#rrggbb" form that
    // Color.parseColor accepts.
    int j = Color.parseColor("#c0c0c0");
    NICKNAME_COLOR = j;
    j = Color.parseColor("#8fc31f");
    HIGHLIGHT_COLOR = j;
  }
}
