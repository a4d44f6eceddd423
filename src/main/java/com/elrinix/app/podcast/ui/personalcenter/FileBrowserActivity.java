/*
 * Lets the user walk the folder tree and pick one folder. navigateTo changes the shown folder: it
 * sets currentDir and customFolder to the absolute path, shows that path and rebuilds
 * FileAdapter.files as the parent followed by the child folders. Row taps (ItemClickHandler kind
 * 2) and the Cancel and OK buttons (FileBrowserClickListener kinds 0 and 1) act on that state.
 * Browsing starts at the custom_folder extra, or at the external storage root when the extra is
 * missing.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elrinix.app.podcast.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BaseActivity;
import unnamed.FileBrowserClickListener;
import unnamed.ItemClickHandler;

/**
 * Picks a folder for downloads: the list shows ".." and the folders of the current folder; a tap
 * opens one (ItemClickHandler kind 2), OK returns the current folder as "custom_folder".
 */
public class FileBrowserActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1401;

    public String currentDir;
    public String customFolder;
    public FileAdapter fileAdapter;
    public TextView tvSelectedFolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_file_browser);
        titleBar.setDisplay(5);
        titleBar.init(R.drawable.back_btn_bg, 0, 0);
        tvSelectedFolder = findViewById(R.id.tv_selected_folder);
        ListView list = findViewById(R.id.lv_files_list);
        fileAdapter = new FileAdapter();
        list.setAdapter(fileAdapter);
        list.setOnItemClickListener(new ItemClickHandler(this, 2));
        findViewById(R.id.btn_cancel).setOnClickListener(new FileBrowserClickListener(this, 0));
        findViewById(R.id.btn_ok).setOnClickListener(new FileBrowserClickListener(this, 1));
        String start = getIntent().getStringExtra("custom_folder");
        navigateTo(start != null ? start : Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /** Shows the folders of path (row 0 goes up); path becomes the chosen folder. */
    public final void navigateTo(String path) {
        File dir = new File(path);
        currentDir = dir.getAbsolutePath();
        customFolder = currentDir;
        tvSelectedFolder.setText(currentDir);
        ArrayList<File> files = fileAdapter.files;
        files.clear();
        // Row 0 is always present. At the file-system root getParentFile is null, so row 0 points
        // at the folder itself.
        files.add(dir.getParentFile() != null ? dir.getParentFile() : dir);
        // Only folders are listed. listFiles returns null when path is not a folder or cannot be
        // read, which leaves row 0 alone.
        File[] children = dir.listFiles(File::isDirectory);
        if (children != null) {
            // Files compare by abstract pathname, which within one folder orders them by name.
            Arrays.sort(children);
            files.addAll(Arrays.asList(children));
        }
        fileAdapter.notifyDataSetChanged();
    }

    /** The rows: files.get(0) is the parent (shown as ".."), then the folders by name. */
    public final class FileAdapter extends BaseAdapter {
        public final ArrayList<File> files = new ArrayList<>();

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A convertView is reused only when it is already a TextView; otherwise the platform
            // one-line row is inflated.
            TextView row = convertView instanceof TextView ? (TextView) convertView
                    : (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            row.setText(position == 0 ? ".." : files.get(position).getName());
            return row;
        }
    }
}
