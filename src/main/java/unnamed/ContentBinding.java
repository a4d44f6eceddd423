/*
 * Abstract data-binding class that keeps direct references to the views of one layout, plus a
 * LiveRoomViewModel for that layout to show; a concrete subclass implements setData to take the
 * model.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public LiveRoomViewModel data;
    public final Button playButton;
    public final View headerView;
    public final View footerView;
    public final View emptyView;
    public final EditText searchInput;
    public final TextView titleText;
    public final ImageView coverImage;
    public final TextView subtitleText;

    public ContentBinding(DataBindingComponent dataBindingComponent, View view, Button playButton, View headerView, View footerView, View emptyView, EditText searchInput, TextView titleText, ImageView coverImage, TextView subtitleText) {
        // The last argument tells ViewDataBinding that the binding tracks one observable local
        // field.
        super((Object) dataBindingComponent, view, 1);
        this.playButton = playButton;
        this.headerView = headerView;
        this.footerView = footerView;
        this.emptyView = emptyView;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.subtitleText = subtitleText;
    }

    public abstract void setData(LiveRoomViewModel liveRoomViewModel);
}
