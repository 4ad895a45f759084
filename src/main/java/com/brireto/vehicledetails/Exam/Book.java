/*
 * Shows two lists built from one bank. The language stored under "languageselect" picks the bank,
 * only() splits it into text and sign questions, and each half feeds its own adapter through its
 * parallel lists.
 */
package com.brireto.vehicledetails.Exam;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.brireto.vehicledetails.Exam.Adapter.All_Questions;
import com.brireto.vehicledetails.Exam.Adapter.Book_Adapter;
import com.brireto.vehicledetails.Exam.Adapter.Sign_adapter;
import com.brireto.vehicledetails.R;

/**
 * The question book of the chosen language: its text questions with their right answers, then
 * its signs with their meanings.
 */
public class Book extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        // With nothing stored the language is "english"; any code that All_Questions.of doesn't
        // know falls to its Hindi bank.
        All_Questions questions = All_Questions.of(
                getSharedPreferences("Context", MODE_PRIVATE).getString("languageselect", "english"));
        // Each half is a new bank, so an index in text or signs is not the index of the same
        // question in questions.
        All_Questions text = questions.only("0"), signs = questions.only("1");
        ((ListView) findViewById(R.id.lv_questions)).setAdapter(new Book_Adapter(this, text.getQuestion(),
                text.getAnswer(), text.getOp1(), text.getOp2(), text.getOp3()));
        ((ListView) findViewById(R.id.lv_signs)).setAdapter(new Sign_adapter(this, signs.getImage(),
                signs.getQuestion(), signs.getOp1(), signs.getOp2(), signs.getOp3(), signs.getAnswer()));
    }
}
