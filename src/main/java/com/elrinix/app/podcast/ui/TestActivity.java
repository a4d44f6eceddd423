/*
 * Bare screen that sets its layout and looks up a CoordinatorLayout by id.
 */
package com.elrinix.app.podcast.ui;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;

import com.elrinix.app.podcast.R;

public class TestActivity extends AppCompatActivity {
    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // The cast fails if the view with this id is not a CoordinatorLayout, and the field is
        // null if no such id is in the layout.
        coordinatorLayout = (CoordinatorLayout)findViewById(R.id.view_need_offset);
    }
}
