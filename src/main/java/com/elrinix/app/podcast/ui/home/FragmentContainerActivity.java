package com.elrinix.app.podcast.ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Shows one fragment, named by its class in the "fragment" extra (the home shortcuts' screens). */
public class FragmentContainerActivity extends AppCompatActivity {
    public static final String EXTRA_FRAGMENT = "fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name))
                    .commit();
        }
    }
}
