/*
 * Recomputes the live room setup form's derived values whenever a source LiveData changes, and
 * writes the result into the target MediatorLiveData. Variants come in pairs: the even one reacts
 * to a new title, the odd one to a new category index. Variants 0 and 1 produce the hint naming
 * what is missing, 2 and 3 the label to show, and 4 and 5 whether both fields are filled. A
 * category index of 0 or less, or null where it is read from LiveData, means no category is
 * chosen.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.R;

import java.text.SimpleDateFormat;

public final class LiveSetupValidator implements Function1 {
    public final int variant;
    public final MediatorLiveData target;
    public final LiveRoomViewModel viewModel;

    public LiveSetupValidator(LiveRoomViewModel viewModel, MediatorLiveData target, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        int variant = this.variant;
        String hint = "";
        boolean valid = true;
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        LiveRoomViewModel viewModel = this.viewModel;
        MutableLiveData target = this.target;
        switch (variant) {
            case 0: {
                String title = (String) o;
                LiveData category = viewModel.selectedCateIndex;
                Logger4.debug("add source 1: selectedCateIndex.value = " + category.getValue() + ", title = " + title);
                // Without live info, the hint stays the empty string. With it, an empty title and
                // category 0 give to_start_enter_live_information, an empty title and category 2
                // give to_start_enter_title, and a title with category 0 gives
                // to_start_enter_category.
                if (viewModel.liveInfo.getValue() != null) {
                    if (TextUtils.isEmpty(title)) {
                        Integer value = (Integer) category.getValue();
                        if ((value != null ? value.intValue() : 0) <= 0) {
                            hint = viewModel.getString(R.string.to_start_enter_live_information);
                            target.setValue(hint);
                            return result;
                        }
                    }
                    if (TextUtils.isEmpty(title)) {
                        Integer value = (Integer) category.getValue();
                        if ((value != null ? value.intValue() : 0) > 0) {
                            hint = viewModel.getString(R.string.to_start_enter_title);
                            target.setValue(hint);
                            return result;
                        }
                    }
                    if (!TextUtils.isEmpty(title)) {
                        Integer value = (Integer) category.getValue();
                        if ((value != null ? value.intValue() : 0) <= 0) {
                            hint = viewModel.getString(R.string.to_start_enter_category);
                        }
                    }
                }
                // Reached with an empty hint when both title and category are set, or when live
                // info is absent.
                target.setValue(hint);
                return result;
            }
            case 1: {
                Integer category = (Integer) o;
                LiveData title = viewModel.title;
                Object value = title.getValue();
                // The category comes from the new value and the title from the view model, the
                // mirror image of variant 0.
                Logger4.debug("add source 2: selectedCateIndex.value = " + category + ", title = " + value);
                if (viewModel.liveInfo.getValue() != null) {
                    // The new category is unboxed directly here, so it must not be null.
                    if (category.intValue() <= 0 && TextUtils.isEmpty((CharSequence) title.getValue())) {
                        hint = viewModel.getString(R.string.to_start_enter_live_information);
                    } else if (category.intValue() <= 0 && !TextUtils.isEmpty((CharSequence) title.getValue())) {
                        hint = viewModel.getString(R.string.to_start_enter_category);
                    } else if (category.intValue() > 0 && TextUtils.isEmpty((CharSequence) title.getValue())) {
                        hint = viewModel.getString(R.string.to_start_enter_title);
                    }
                }
                // If no branch matched, because both fields are set, the hint stays empty.
                target.setValue(hint);
                return result;
            }
            case 2: {
                String title = (String) o;
                SimpleDateFormat format = LiveRoomViewModel.DATE_FORMAT;
                // A non-empty title is shown as is. Otherwise the placeholder asks for full live
                // information when no category is chosen, or just for a title when one is.
                if (!TextUtils.isEmpty(title)) {
                    target.setValue(title);
                } else {
                    Integer value = viewModel.selectedCateIndex.getValue();
                    if ((value != null ? value.intValue() : 0) <= 0) {
                        target.setValue(viewModel.getString(R.string.type_a_live_show_information));
                    } else {
                        target.setValue(viewModel.getString(R.string.type_a_live_show_title));
                    }
                }
                return result;
            }
            case 3: {
                Integer category = (Integer) o;
                LiveData title = viewModel.title;
                // Same label rule as variant 2, with the title read from the view model and the
                // category taken from the new value.
                if (!TextUtils.isEmpty((CharSequence) title.getValue())) {
                    target.setValue(title.getValue());
                } else if (category.intValue() <= 0) {
                    target.setValue(viewModel.getString(R.string.type_a_live_show_information));
                } else {
                    target.setValue(viewModel.getString(R.string.type_a_live_show_title));
                }
                return result;
            }
            case 4: {
                String title = (String) o;
                SimpleDateFormat format = LiveRoomViewModel.DATE_FORMAT;
                // Valid only when the new title is non-empty and the stored category index is
                // above 0. For example, title "Talk" with index 0 gives false.
                if (!TextUtils.isEmpty(title)) {
                    Integer value = viewModel.selectedCateIndex.getValue();
                    if ((value != null ? value.intValue() : 0) <= 0) {
                        valid = false;
                    }
                } else {
                    valid = false;
                }
                target.setValue(valid);
                return result;
            }
            default: {
                Integer category = (Integer) o;
                // For example, a title that is set and a new category of 3 give true. A null
                // category counts as 0 and gives false.
                target.setValue(TextUtils.isEmpty((CharSequence) viewModel.title.getValue())
                        || (category != null ? category.intValue() : 0) <= 0 ? false : valid);
                return result;
            }
        }
    }

    /**
     * Sets the same fields as the first constructor; only the order of the first two arguments
     * differs.
     */
    public LiveSetupValidator(MediatorLiveData target, LiveRoomViewModel viewModel, int variant) {
        this.variant = variant;
        this.target = target;
        this.viewModel = viewModel;
    }
}
