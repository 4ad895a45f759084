/*
 * Fills Pass's screen for a failed exam. After super.onCreate it sets the failure text, then reads
 * the wrong answers back through SharedPref_man under "Wrong_Answer" and appends one row for each,
 * in saved order.
 */
package com.brireto.vehicledetails.Exam;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.vehicledetails.Exam.Adapter.SharedPref_man;
import com.brireto.vehicledetails.Exam.Adapter.WrongAnswerData;
import com.brireto.vehicledetails.R;

/**
 * Pass's screen and cards for a failed exam, with the wrong answers that Exam collected: the
 * question, or its sign, the answer given and the right one.
 */
public class Fail extends Pass {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fail sets no layout of its own, so the findViewById below relies on the layout that
        // Pass's onCreate sets.
        super.onCreate(savedInstanceState);
        // Only "gujarati" gets a translated string; every other stored language gets the English
        // sentence.
        txt_pass_exam.setText(sharedPreferences.getString("languageselect", "english").equals("gujarati")
                ? getString(R.string.guj10) : "Sorry, you have not passed the exam");
        LinearLayout list = findViewById(R.id.wrong_answers);
        WrongAnswerData data = new SharedPref_man(this).get_data("Wrong_Answer");
        for (int i = 0; i < data.getWrongans().size(); i++) {
            View row;
            TextView answers;
            // A non-zero drawable marks a sign answer. Its row shows the sign in place of the
            // question text, so the answers go into the sign row's text view rather than tv_ans_1.
            if (data.getimage().get(i) != 0) {
                row = getLayoutInflater().inflate(R.layout.lv_sign_list, list, false);
                ((ImageView) row.findViewById(R.id.iv_sign)).setImageResource(data.getimage().get(i));
                answers = row.findViewById(R.id.tv_sign_text);
            } else {
                row = getLayoutInflater().inflate(R.layout.lv_question_book, list, false);
                ((TextView) row.findViewById(R.id.tv_question)).setText(data.getQue().get(i));
                answers = row.findViewById(R.id.tv_ans_1);
            }
            // For example, "Your answer: Give way\nRight answer: Stop". An unanswered question
            // shows whatever text was saved as its answer, such as "None of selected".
            answers.setText("Your answer: " + data.getWrongans().get(i) + "\nRight answer: " + data.getRightans().get(i));
            // addView appends, so the rows follow the layout's own children in the order they were
            // saved.
            list.addView(row);
        }
    }
}
