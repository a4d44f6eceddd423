package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/** View binding of the create-post screen (activity_create_post): title, content, image slot. */
public final class AudioEditBinding implements ViewBinding {
    public final View rootView;
    public final EditText titleEdit;
    public final EditText contentEdit;
    public final ImageView imageView;
    public final TextView imageHint;
    public final ProgressBar progressBar;
    public final View btnPublish;

    public AudioEditBinding(View rootView) {
        this.rootView = rootView;
        this.titleEdit = rootView.findViewById(R.id.titleEdit);
        this.contentEdit = rootView.findViewById(R.id.contentEdit);
        this.imageView = rootView.findViewById(R.id.imageView);
        this.imageHint = rootView.findViewById(R.id.imageHint);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.btnPublish = rootView.findViewById(R.id.btnPublish);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
