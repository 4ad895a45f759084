/*
 * Shows the result screen after an exam is passed and offers two ways out. On creation it reads
 * the language choice from the "Context" preferences under "languageselect", the value that
 * Selecet_Language writes. Only "gujarati" swaps the three labels to Gujarati strings. One card
 * opens Book and the other opens Exam, and each closes this screen. The toolbar's up item acts as
 * the back button.
 */
package com.brireto.vehicledetails.Exam;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.brireto.vehicledetails.R;

public class Pass extends AppCompatActivity {
    CardView cv_menu, cv_exam;
    TextView txt_pass_exam, exam_pass_home, exam_pass_exam;

    SharedPreferences sharedPreferences;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass);

        txt_pass_exam = findViewById(R.id.txt_pass_exam);
        exam_pass_home = findViewById(R.id.exam_pass_home);
        exam_pass_exam = findViewById(R.id.exam_pass_exam);
        // Same preference file and key that Selecet_Language writes; "english" is used when
        // nothing has been saved yet.
        sharedPreferences = getSharedPreferences("Context", MODE_PRIVATE);
        // Only Gujarati has replacement strings here, so "hindi" or "marathi" keep the layout's
        // default text.
        if (sharedPreferences.getString("languageselect", "english").equals("gujarati")) {
            txt_pass_exam.setText(getString(R.string.guj13));
            exam_pass_home.setText(getString(R.string.guj14));
            exam_pass_exam.setText(getString(R.string.guj15));
        }

        cv_menu = findViewById(R.id.cv_menu);
        cv_exam = findViewById(R.id.cv_exam);

        cv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Pass.this, Book.class));
                // Finishing removes this screen from the back stack, so back from Book does not
                // return here.
                finish();
            }
        });
        cv_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Pass.this, Exam.class));
                finish();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any item other than the up arrow is left to the superclass.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // The up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

}
