/*
 * Shows the category lists sent by NewPdcActivity in an expandable list. The adapter and the group
 * and child click listeners all receive this activity, and the title bar's back button uses
 * TitleBar.simpleListener.
 */
package com.elrinix.app.podcast.ui.publish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;

import android.widget.Toast;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.widget.TitleBar;

import java.util.ArrayList;

import unnamed.AppUtils2;
import unnamed.BaseActivity;
import unnamed.CategoryChildClickListener;
import unnamed.CategoryExpandableListAdapter;
import unnamed.CategoryGroupClickListener;

public class SelectPdcCategoryActivity extends BaseActivity {
	/**
	 * Replaced in onCreate by the intent's Serializable extras, which are null if the extra is
	 * absent.
	 */
	public ArrayList<EntireCategory> groupCategories = new ArrayList<>();
	public ArrayList<ArrayList<EntireCategory>> childCategories = new ArrayList<>();
	public ExpandableListView categoryList;
	public LayoutInflater inflater;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_select_pdc_category);
		categoryList = (ExpandableListView) findViewById(R.id.elv_category);
		inflater = LayoutInflater.from(this);

		titleBar.setDisplay(5);
		titleBar.init(R.drawable.back_btn_bg, 0, R.string.select_categories);
		titleBar.setListener(TitleBar.simpleListener(this, true));

		if (getIntent() != null) {
			groupCategories = (ArrayList<EntireCategory>) getIntent().getSerializableExtra("group_categories");
			childCategories = (ArrayList<ArrayList<EntireCategory>>) getIntent().getSerializableExtra("child_categories");
		} else {
			// finish only schedules closing, so the adapter and listeners below are still set up.
			AppUtils2.showToast(this, Toast.LENGTH_SHORT, "Invalid params.");
			finish();
		}

		CategoryExpandableListAdapter adapi = new CategoryExpandableListAdapter(this);
		categoryList.setAdapter(adapi);
		categoryList.setOnGroupClickListener(new CategoryGroupClickListener(this));
		categoryList.setOnChildClickListener(new CategoryChildClickListener(this));
	}
}
