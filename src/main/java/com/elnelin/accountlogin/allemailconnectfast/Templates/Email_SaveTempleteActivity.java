/*
 * Lists saved templates read from TemplateDatabase in a one-column grid, showing an empty view
 * when there are none. onCreate loads the rows into the static savedTemplates list, hands that
 * list to a SavedTemplateAdapter, reverses it in place and toggles the empty view. Deleting runs
 * through the adapter's callback: deleteTemplate removes rows by purposeCategory, then
 * loadTemplates reads the table again. Lifecycle callbacks only log analytics events.
 */
package com.elnelin.accountlogin.allemailconnectfast.Templates;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.accountlogin.allemailconnectfast.SplashData.Email_MyApplication;

import java.util.ArrayList;
import java.util.Collections;

import database.TemplateDatabase;
import templatemodel.SavedTemplate;

public class Email_SaveTempleteActivity extends AppCompatActivity implements SavedTemplateAdapter.SavedTemplateListener {
    /**
     * Static, so it is shared by every instance. It is set only in onCreate; loadTemplates gives
     * the adapter a new list and leaves this one untouched.
     */
    public static ArrayList<SavedTemplate> savedTemplates;
    RecyclerView templateList;
    TextView emptyView;
    ImageView backButton;
    SavedTemplateAdapter templateAdapter;

    TemplateDatabase templateDb;
    TextView titleView;

    /**
     * Rebuilds the list from the database, read as onCreate reads it. An empty table leaves the
     * list empty and shows the empty view.
     */
    private void loadTemplates() {
        ArrayList<SavedTemplate> newTemplates = templateDb.getTemplates();
        templateAdapter.setTemplates(newTemplates);
        templateAdapter.refresh();
        // The list is reversed after the adapter already holds it. The emptiness check below gives
        // the same answer either way.
        Collections.reverse(newTemplates);
        if (newTemplates.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteTemplate(String purposeCategory) {
        templateDb.deleteTemplate(purposeCategory);
        templateAdapter.refresh();
        loadTemplates();
    }

    public void onBackPressed() {
        super.onBackPressed();
        Email_MyApplication.analytics.logEvent("Email_SaveTempleteActivity_onBackPressed", new Bundle());
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The status bar color is set before the layout is inflated.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131034934));
        // Dark status icons on the colored bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        setContentView(2131492928);

        templateList = findViewById(2131296847);
        emptyView = findViewById(2131296509);
        backButton = findViewById(2131296519);
        titleView = findViewById(2131296534);


        templateDb = new TemplateDatabase(this);
        // The database is created before the adapter because the adapter is built from this
        // query's result.
        savedTemplates = templateDb.getTemplates();


        backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Email_SaveTempleteActivity.this.onBackPressed();
            }
        });

        this.templateAdapter = new SavedTemplateAdapter(this, this.savedTemplates, this);
        // A span count of 1 makes the grid a single column.
        this.templateList.setLayoutManager(new GridLayoutManager(this, 1));

        this.templateList.setAdapter(this.templateAdapter);
        // The same list object the adapter holds is reversed in place after setAdapter.
        Collections.reverse(this.savedTemplates);
        if (this.savedTemplates.isEmpty()) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
        Email_MyApplication.analytics.logEvent("Email_SaveTempleteActivity_onCreate", new Bundle());
    }

    protected void onDestroy() {
        super.onDestroy();
        Email_MyApplication.analytics.logEvent("Email_SaveTempleteActivity_onDestroy", new Bundle());
    }

    protected void onPause() {
        super.onPause();
        Email_MyApplication.analytics.logEvent("Email_SaveTempleteActivity_onPause", new Bundle());
    }

    protected void onResume() {
        super.onResume();

        Email_MyApplication.analytics.logEvent("Email_SaveTempleteActivity_onResume", new Bundle());
    }

    protected void onStart() {
        super.onStart();
        Email_MyApplication.analytics.logEvent("Email_SaveTempleteActivity_onStart", new Bundle());
    }

    protected void onStop() {
        super.onStop();
        Email_MyApplication.analytics.logEvent("Email_SaveTempleteActivity_onStop", new Bundle());
    }
}
