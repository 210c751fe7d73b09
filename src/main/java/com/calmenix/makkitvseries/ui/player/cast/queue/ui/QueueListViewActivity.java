/*
 * Builds one line per queued item from QueueDataProvider's items, in their order, and shows the
 * lines in a plain list that has an empty view. The items are read once in onCreate, and nothing
 * here refreshes them afterwards.
 */
package com.calmenix.makkitvseries.ui.player.cast.queue.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenix.makkitvseries.R;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;
import java.util.List;

import queue.QueueDataProvider;

/** The Cast queue: what is queued on the receiver, in order. */
public class QueueListViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_list);
        setTitle(R.string.fragment_title_queued);
        List<String> titles = new ArrayList<>();
        for (MediaQueueItem item : QueueDataProvider.getInstance(this).items) {
            // Each line formats the item's id, e.g. id 7 fills queue_item_number with 7.
            titles.add(getString(R.string.queue_item_number, item.getItemId()));
        }
        ListView list = findViewById(R.id.queueList);
        // With no items the list is hidden and the queueEmpty text shows instead.
        list.setEmptyView(findViewById(R.id.queueEmpty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        ((TextView) findViewById(R.id.queueEmpty)).setText(R.string.queue_empty);
    }
}
