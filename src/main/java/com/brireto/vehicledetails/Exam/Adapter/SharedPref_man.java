package com.brireto.vehicledetails.Exam.Adapter;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps an exam's wrong answers in the app's "Context" preferences, so that Fail can show what
 * Exam collected: one JSON array a wrong answer, of question, image, answer given and right answer.
 */
public class SharedPref_man {
    private final Context context;
    private final SharedPreferences sharedPreferences;

    public SharedPref_man(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("Context", Context.MODE_PRIVATE);
    }

    public void clear_sp(String key) {
        sharedPreferences.edit().remove(key).commit();
    }

    public void save_data(String key, WrongAnswerData data) {
        JSONArray answers = new JSONArray();
        for (int i = 0; i < data.getWrongans().size(); i++) {
            answers.put(new JSONArray().put(data.getQue().get(i)).put(data.getimage().get(i))
                    .put(data.getWrongans().get(i)).put(data.getRightans().get(i)));
        }
        sharedPreferences.edit().putString(key, answers.toString()).commit();
    }

    /** What save_data kept under key; none when nothing was kept. */
    public WrongAnswerData get_data(String key) {
        WrongAnswerData data = new WrongAnswerData(context);
        try {
            JSONArray answers = new JSONArray(sharedPreferences.getString(key, "[]"));
            for (int i = 0; i < answers.length(); i++) {
                JSONArray answer = answers.getJSONArray(i);
                if (answer.getInt(1) != 0) {
                    data.AddDataImg(answer.getInt(1), answer.getString(2), answer.getString(3));
                } else {
                    data.AddData(answer.getString(0), answer.getString(2), answer.getString(3));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
