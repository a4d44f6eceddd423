package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.elrinix.app.podcast.ui.categories.AddUrlActivity;

import java.util.Locale;

public final class AddUrlTask implements Runnable {
    public final AddUrlActivity activity;
    public final int mode;

    public AddUrlTask(AddUrlActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddUrlActivity addUrlActivity = this.activity;

        // Any mode other than 0 or 1 falls to the default branch, so an unexpected value focuses
        // the field instead of failing.
        switch (this.mode) {
            case 0:
                int stability = AddUrlActivity.STABILITY;
                // A null view is passed in place of a clicked button.
                addUrlActivity.onRightBtnClick(null);
                return;

            case 1:
                int count;

                int stability2 = AddUrlActivity.STABILITY;
                // The getClass() call on the service works as a null check: a missing service
                // throws NullPointerException here, before the cast.
                Object systemService = addUrlActivity.getSystemService("clipboard");
                systemService.getClass();

                ClipboardManager clipboard = (ClipboardManager) systemService;
                // Only clips whose description declares text/plain are read; an empty clipboard or
                // a non-text clip leaves the field untouched.
                if (clipboardHasText(clipboard)) {
                    ClipData primaryClip = clipboard.getPrimaryClip();
                    if (primaryClip != null) {
                        // A null primary clip counts as zero items, which ends this branch without
                        // changing the field.
                        count = primaryClip.getItemCount();
                    } else {
                        count = 0;
                    }

                    if (count > 0) {
                        ClipData firstClip = clipboard.getPrimaryClip();
                        firstClip.getClass();

                        // Only the first item is used; any further items in a multi-item clip are
                        // ignored.
                        ClipData.Item data = firstClip.getItemAt(0);

                        Logger3.d("content from clipboard = %s", new Object[] {data.getText()});

                        // An item can carry an intent or URI and no text, in which case getText is
                        // null and nothing is pasted.
                        if (data.getText() != null) {
                            // Only paste clipboard text that looks like a web address.
                            String text = data.getText().toString();
                            Locale locale = Locale.getDefault();
                            locale.getClass();
                            String lowerText = text.toLowerCase(locale);
                            lowerText.getClass();

                            if (!kotlin.text.StringsKt.startsWith(lowerText, "https://", true)) {
                                String text2 = data.getText().toString();
                                locale = Locale.getDefault();
                                locale.getClass();
                                String lowerText2 = text2.toLowerCase(locale);
                                lowerText2.getClass();

                                if (!kotlin.text.StringsKt.startsWith(lowerText2, "http://", true)) {
                                    return;
                                }
                            }

                            AddUrlBinding binding = addUrlActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }

                            // The original CharSequence is set, not the lowercased copy, so a
                            // pasted URL keeps its case.
                            binding.urlInput.setText(data.getText());
                        }
                    }
                }
                return;

            default:
                AddUrlBinding binding2 = addUrlActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                // Focus is taken before the selection and keyboard calls, since showSoftInput acts
                // on the view that holds focus.
                binding2.urlInput.requestFocus();
                AddUrlBinding binding3 = addUrlActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                binding3.urlInput.setFocusable(true);
                AddUrlBinding binding4 = addUrlActivity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                EditText input = binding4.urlInput;

                input.setSelection(input.getText().length());
                Object systemService2 = addUrlActivity.getSystemService("input_method");
                systemService2.getClass();

                InputMethodManager inputMethodManager = (InputMethodManager) systemService2;
                AddUrlBinding binding5 = addUrlActivity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                // Flag 0 asks for the keyboard without the implicit or forced show flags.
                inputMethodManager.showSoftInput(binding5.urlInput, 0);
                return;
        }
    }

    /**
     * Returns true only when a primary clip exists and its description is non-null and lists
     * text/plain.
     */
    private static boolean clipboardHasText(ClipboardManager clipboardManager) {
        if (clipboardManager.hasPrimaryClip()) {
            ClipDescription description = clipboardManager.getPrimaryClipDescription();
            if (description != null && description.hasMimeType("text/plain")) {
                return true;
            }
        }
        return false;
    }
}
