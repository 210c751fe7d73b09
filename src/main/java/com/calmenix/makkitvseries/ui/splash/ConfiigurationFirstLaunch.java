/*
 * Sets up the first-launch screen in onCreate. It runs the certificate check, inflates the layout
 * and hands the languages_array strings, this activity and the preferences editor to
 * languageAdapter for a vertical list. It then moves the button's constraints when the layout runs
 * right-to-left and attaches the button's click listener. languageAdapter and prefsEditor are read
 * here but not assigned, so both must be set before onCreate runs.
 */
package com.calmenix.makkitvseries.ui.splash;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.FirstLaunchBinding;
import languages.LanguageAdapter;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.di.Injectable;
import com.facebook.login.widget.f_2;

import java.util.Arrays;
import java.util.List;

import settings.SettingsRepository;
import security.CertificateChecker;

public class ConfiigurationFirstLaunch extends AppCompatActivity implements Injectable
{
    public static final int ZERO = 0;
    public FirstLaunchBinding binding;
    public SettingsRepository settings;
    public LanguageAdapter languageAdapter;
    public SharedPreferences.Editor prefsEditor;

    public List<String> languages;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        CertificateChecker.verify(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_firstlaunch);
        // Arrays.asList gives a fixed-size list over the resource array, so the adapter can read
        // and replace entries but cannot add or remove any.
        languages = Arrays.asList(getResources().getStringArray(R.array.languages_array));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter is attached before its fields are filled; the notifyDataSetChanged call at
        // the end makes the list redraw once the items, context and editor are in place.
        binding.recyclerView.setAdapter(languageAdapter);
        languageAdapter.items = languages;
        languageAdapter.context = this;
        languageAdapter.editor = prefsEditor;
        languageAdapter.notifyDataSetChanged();
        // Adjusts the button's layout constraints for right-to-left layouts
        if (1 == getResources().getConfiguration().getLayoutDirection())
        {
            // Copies the container's current constraints so only the button's entry is edited, and
            // the result is applied back to the container afterwards.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.container);
            int id = binding.button.getId();
            ConstraintSet.Constraint constraint = constraintSet.getConstraint(id);
            if (constraint != null)
            {
                ConstraintSet.Layout layout = constraint.layout;
                // With start and end both tied to the parent and the link to another view's end
                // removed, the horizontal bias set next decides the position; 0.5 puts the button
                // midway across the parent.
                layout.startToStart = ConstraintSet.PARENT_ID;
                layout.startToEnd = ConstraintSet.UNSET;
                layout.endToEnd = ConstraintSet.PARENT_ID;
            }
            constraintSet.getConstraint(binding.button.getId()).layout.horizontalBias = (float) (0.5);
            constraintSet.applyTo(binding.container);
            binding.button.setTextDirection(android.view.View.TEXT_DIRECTION_RTL);
        }
        binding.button.setOnClickListener(new f_2(this, 5));
    }
}
