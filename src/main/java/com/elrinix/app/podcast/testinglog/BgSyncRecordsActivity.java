/*
 * Shows a scrollable list of sync records that are read once from DownloadManager when the screen
 * is created. onCreate builds an anonymous adapter that creates a RecordHolder for each row. It
 * copies the manager's records into the activity's own list, hands that list to the adapter and
 * attaches the adapter to the RecyclerView with a vertical linear layout. Each row shows one
 * record's id, message and formatted time as lines of text in a single TextView. Records are read
 * only in onCreate, so the list does not change while the screen stays open.
 */
package com.elrinix.app.podcast.testinglog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import unnamed.Logger;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.download.DownloadManager;
import unnamed.BaseActivity;
import com.elrinix.app.podcast.ui.adapter.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BgSyncRecordsActivity extends BaseActivity {
    RecyclerView recyclerView;
    BaseRecyclerAdapter<SyncRecord> adapter;
    /**
     * One formatter serves every row through the outer instance, since RecordHolder is an inner
     * class and binding happens on the main thread.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Backing list given to the adapter; it stays empty, not null, when the manager has no
     * records.
     */
    List<SyncRecord> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_sync_records);
        ButterKnife.bind(this);

        adapter = new BaseRecyclerAdapter<SyncRecord>() {

            @Override
            public int getItemLayoutId(int position) {
                return R.layout.bg_sync_record_item;
            }

            // Returns the concrete holder type so the cast to RecordHolder in onBindViewHolder
            // holds for every row.
            public RecordHolder createHolder(@NonNull View v) {
                return new RecordHolder(v);
            }

            @Override
            public RecyclerView.ViewHolder createViewHolder(@NonNull View itemView) {
                return createHolder(itemView);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                SyncRecord record = getItem(position);
                RecordHolder recordHolder = (RecordHolder) holder;
                recordHolder.bind(record);
            }
        };

        List<SyncRecord> dataList = DownloadManager.getInstance().getSyncRecords();
        // A null or empty result leaves records as they were (empty on creation), so the adapter
        // still gets a non-null list.
        if (dataList != null && dataList.size() > 0) {
            records.clear();
            records.addAll(dataList);
            Logger.info("data size = %d", dataList.size());
        }
        adapter.setData(records);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    public class RecordHolder extends RecyclerView.ViewHolder {

        TextView syncText;

        public RecordHolder(View itemView) {
            super(itemView);
            syncText = (TextView) itemView.findViewById(R.id.tv_sync);
        }

        public void bind(SyncRecord record) {
            // getId must yield an integral value or %d throws IllegalFormatConversionException;
            // e.g. id 7 and message "ok" give "7\nok\n<time as yyyy-MM-dd HH:mm:ss>\n", and the
            // trailing newline adds a blank last line.
            String content = String.format("%d\n%s\n%s\n", record.getId(), record.getMessage(), dateFormat.format(record.getTime()));
            syncText.setText(content);
        }
    }
}
