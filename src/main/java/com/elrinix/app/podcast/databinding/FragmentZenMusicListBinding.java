/*
 * Wraps a layout whose root is itself the RecyclerView, so one reference serves both as the list
 * and as the root that getRoot returns. The only way to build it is inflate, through the private
 * constructor.
 */
package com.elrinix.app.podcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/** Binding of layout fragment_zen_music_list (one noise tab of the mixer: the grid of its noises). */
public final class FragmentZenMusicListBinding implements ViewBinding {
    public final RecyclerView zenMusicList;

    private FragmentZenMusicListBinding(RecyclerView zenMusicList) {
        this.zenMusicList = zenMusicList;
    }

    @Override
    public RecyclerView getRoot() {
        return zenMusicList;
    }

    public static FragmentZenMusicListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_zen_music_list, parent, attachToParent);
        // The layout's root is the list itself, so that view is cast and kept as the single field.
        return new FragmentZenMusicListBinding((RecyclerView) root);
    }
}
