package com.brireto.vehicledetails.Exam.Adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Text misses go into que and image misses into img, and both share wrongans and rightans. All
 * four lists line up: a text miss has image 0, an image miss a null question.
 */
public class WrongAnswerData {
    ArrayList<String> rightans = new ArrayList<>();
    ArrayList<String> wrongans = new ArrayList<>();
    ArrayList<String> que = new ArrayList<>();
    ArrayList<Integer> img = new ArrayList<>();

    Context ctx;
    public WrongAnswerData(Context context){
        ctx = context;
    }
    public void AddData(String q, String ans,String rans){
        que.add(q);
        img.add(0);
        wrongans.add(ans);
        rightans.add(rans);
    }
    public void AddDataImg(int q, String ans, String rans){
        img.add(q);
        que.add(null);
        wrongans.add(ans);
        rightans.add(rans);
    }
    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<String> getRightans(){
        return rightans;
    }
    public ArrayList<String> getQue(){
        return que;
    }
    public ArrayList<String> getWrongans(){
        return wrongans;
    }
    public ArrayList<Integer> getimage(){
        return img;
    }
}
