/*
 * Lets the user pick one of four languages, saves the choice under "languageselect" in the
 * "Context" preferences, and closes. Each button's listener writes a fixed lowercase name through
 * one shared editor, then finishes, so the previous screen resumes. Pass reads this key, and only
 * its "gujarati" value changes that screen's text. The toolbar is set up as the action bar with an
 * up arrow, and that arrow also closes the screen without saving.
 */
package com.brireto.vehicledetails.Exam;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brireto.vehicledetails.R;

public class Selecet_Language extends AppCompatActivity {

    Button english, marathi, hindi, gujrati;
    SharedPreferences sharedPreferences;
    TextView selectlanguage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecet__language);

        Toolbar toolbar = findViewById(R.id.toolbar_select);


        // Must come before the getSupportActionBar calls below, which would otherwise get no
        // action bar.
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Replaces the default up-arrow drawable with the app's own arrow icon.
        toolbar.setNavigationIcon(R.drawable.arrow);

        selectlanguage=findViewById(R.id.selectlanguage);


        sharedPreferences = getSharedPreferences("Context", MODE_PRIVATE);

        // One editor serves all four listeners. Each click writes only the key, then commits.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        hindi = findViewById(R.id.hindi);
        english = findViewById(R.id.english);
        marathi = findViewById(R.id.marathi);
        gujrati = findViewById(R.id.gujrati);
        //set typeface of the title
        Typeface tf = Typeface.createFromAsset(getAssets(), "RobotoSlab-Regular.ttf");
        selectlanguage.setTypeface(tf);

//set click on buttons

        hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editor.putString("languageselect", "hindi");
                // commit writes to disk before returning, so the screen shown after finish already
                // reads the new value.
                editor.commit();
                finish();
            }
        });

        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editor.putString("languageselect", "english");
                editor.commit();
                finish();
            }
        });
        marathi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editor.putString("languageselect", "marathi");
                editor.commit();
                finish();
            }
        });
        gujrati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button id is spelled "gujrati", but the stored value is "gujarati", the
                // spelling Pass compares against.
                editor.putString("languageselect", "gujarati");
                editor.commit();
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes the screen without touching the saved language.
        if (id == android.R.id.home) {
            finish();
        }
        // The superclass is still called after finish, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

}
