/*
 * Fills a list view with question cards, each showing a question and the text of only its correct
 * option. Five lists run in parallel by row position: questions, answer keys, and three option
 * lists. For each row, the answer key "1", "2" or "3" picks which option list supplies the answer
 * text. The row count follows the questions list alone, so every other list needs an entry at each
 * of its positions.
 */
package com.brireto.vehicledetails.Exam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brireto.vehicledetails.R;

import java.util.ArrayList;

public class Book_Adapter extends BaseAdapter {

    ArrayList<String> Questions,Answer,op1,op2,op3;
    Context context;
    private LayoutInflater inflater = null;

    public Book_Adapter(Context con, ArrayList<String> questions, ArrayList<String> answer,ArrayList<String> op1,ArrayList<String> op2,ArrayList<String> op3) {
        Questions = questions;
        Answer = answer;
        context = con;
        this.op1 = op1;
        this.op2 = op2;
        this.op3 = op3;
        // The inflater is looked up once here and reused for every row that getView builds.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return Questions.size();
    }

    @Override
    public Object getItem(int i) {
        // The position itself is returned, not the question text; getItemId does the same.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RelativeLayout que,ans_1;

        // A fresh row is inflated on each call; the view argument is not read.
        View itemView = inflater.inflate(R.layout.lv_question_book, null);
        CardView cv_que = itemView.findViewById(R.id.cv_que);
        que = itemView.findViewById(R.id.rv_question);
        ans_1 = itemView.findViewById(R.id.rv_ans_1);
        TextView tv_que = itemView.findViewById(R.id.tv_question);

        tv_que.setText(Questions.get(i));
        // Example: with Answer.get(4) equal to "2", row 4 shows op2.get(4). A key other than "1",
        // "2" or "3" leaves the answer text as the layout sets it.
        switch (Answer.get(i)) {
            case "1":
                ((TextView)itemView.findViewById(R.id.tv_ans_1)).setText(op1.get(i));
                break;
            case "2":
                ((TextView)itemView.findViewById(R.id.tv_ans_1)).setText(op2.get(i));
                break;
            case "3":
                ((TextView)itemView.findViewById(R.id.tv_ans_1)).setText(op3.get(i));
                break;
        }

        return itemView;
    }
}
