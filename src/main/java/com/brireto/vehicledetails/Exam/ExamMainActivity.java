/*
 * Menu screen of the exam section with three cards that open the question book, the timed exam and
 * the licence-application page. Its headings and descriptions keep the layout text unless
 * "languageselect" in the "Context" preferences is "gujarati", in which case they are replaced
 * with the Gujarati strings.
 */
package com.brireto.vehicledetails.Exam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.brireto.vehicledetails.R;

public class ExamMainActivity extends AppCompatActivity implements View.OnClickListener {
    private ShareActionProvider mShareActionProvider;
    CardView cv_book, cv_exam, cv_apply;
    TextView textView, descrptn_quesbook, exam, desciptn_exam, process, descrptn_proces;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_main);

        textView = findViewById(R.id.textView);
        descrptn_quesbook = findViewById(R.id.descrptn_quesbook);
        exam = findViewById(R.id.exam);
        desciptn_exam = findViewById(R.id.desciptn_exam);
        process = findViewById(R.id.process);
        descrptn_proces = findViewById(R.id.descrptn_proces);

        // The same preference file and key that Exam reads to choose its question set, with
        // "english" as the default.
        sharedPreferences = getSharedPreferences("Context", Context.MODE_PRIVATE);
        String seletedlanguage = sharedPreferences.getString("languageselect", "english");
        if (seletedlanguage.equals("gujarati")) {
            textView.setText(getString(R.string.guj1));
            descrptn_quesbook.setText(getString(R.string.guj2));
            exam.setText(getString(R.string.guj3));
            desciptn_exam.setText(getString(R.string.guj4));
            process.setText(getString(R.string.guj5));
            descrptn_proces.setText(getString(R.string.guj6));

        }

        cv_book = findViewById(R.id.cv_book);
        cv_exam = findViewById(R.id.cv_exam);
        cv_apply = findViewById(R.id.cv_apply);

        // One listener, this activity, serves all three cards, and onClick tells them apart by
        // view id.
        cv_book.setOnClickListener(this);
        cv_exam.setOnClickListener(this);
        cv_apply.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Each card starts a new activity without finishing this one, so back returns to this
        // menu.
        switch (view.getId()) {
            case R.id.cv_book:
                startActivity(new Intent(ExamMainActivity.this, Book.class));
                break;
            case R.id.cv_exam:
                startActivity(new Intent(ExamMainActivity.this, Exam.class));
                break;
            case R.id.cv_apply:
                startActivity(new Intent(ExamMainActivity.this, ApplyForLicence.class));
                break;
        }
    }
}
