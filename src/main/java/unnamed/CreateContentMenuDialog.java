package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.elrinix.app.podcast.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * The home screen's "create" tab: a sheet with "start recording" (button 0) and "group recording"
 * (button 1). DialogClickListener3 hands the choice to the home view model (shared with the
 * activity), which the home screen turns into the recording screen or the group recording dialog.
 */
public final class CreateContentMenuDialog extends BottomSheetDialogFragment {
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(FollowingViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            new DefaultViewModelFactoryGetter3(this));

    public static CreateContentMenuDialog newInstance() {
        return new CreateContentMenuDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.create_content_dialog, container, false);
        root.findViewById(R.id.tv_start_recording).setOnClickListener(new DialogClickListener3(this, 0));
        root.findViewById(R.id.tv_group_recording).setOnClickListener(new DialogClickListener3(this, 1));
        return root;
    }
}
