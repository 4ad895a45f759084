/*
 * Runs a timed practice exam of 15 randomly chosen questions in the language stored under
 * "languageselect" in the "Context" preferences. onCreate sets up the ads, clears the stored
 * wrong-answer list, loads the question lists for that language and draws 15 distinct indices.
 * set_Questions then shows the question at position and starts a 46-second countdown. Tapping an
 * option only records select_ans; the submit card calls check_ans, which updates the on-screen
 * counters and either advances through next_question or ends the exam with pass at 11 correct or
 * fail at 5 wrong. Wrong and timed-out answers go into WrongAnswerData, which fail saves before
 * opening the Fail screen.
 */
package com.brireto.vehicledetails.Exam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.brireto.vehicledetails.Exam.Adapter.All_Questions_English;
import com.brireto.vehicledetails.Exam.Adapter.All_Questions_Gujrati;
import com.brireto.vehicledetails.Exam.Adapter.All_Questions_Marathi;
import com.brireto.vehicledetails.Exam.Adapter.All_Questios_Hindi;
import com.brireto.vehicledetails.Exam.Adapter.SharedPref_man;
import com.brireto.vehicledetails.Exam.Adapter.WrongAnswerData;
import com.brireto.vehicledetails.FBInter;
import com.brireto.vehicledetails.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The activity is its own click listener; onClick dispatches on the view id of the submit card and
 * the three option rows.
 */
public class Exam extends AppCompatActivity implements View.OnClickListener{

    private TextView tv_que,tv_op1,tv_op2,tv_op3,tv_cor,tv_wrong;
    public TextView tv_time;
    private ImageView que_img;
    Toolbar toolbar;
    private RelativeLayout rv_Op1,rv_Op2,rv_Op3;
    private CardView cv_button;
    /**
     * position indexes Random and runs from 0 to 14. select_ans is 0 for no choice or 1 to 3 for
     * the picked option. new_random is the question index currently shown, and add_ans_in_sp and
     * check_ans read it.
     */
    private int position =0,select_ans=0,new_random;
    /**
     * These are parallel lists indexed by question number. Answer holds "1", "2" or "3" to name
     * the correct option, and Img holds "1" when the question has a picture, taken from Image at
     * the same index.
     */
    private ArrayList<String> Question,Op1,Op2,Op3,Answer,Img;
    /**
     * Random holds the 15 distinct question indices in the order they are asked.
     */
    private ArrayList<Integer> Image,Random;

    /**
     * Collects each missed question with the chosen and correct answer text; fail saves it.
     */
    WrongAnswerData data;
    private SharedPref_man sharedPref_man;


    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAd;
    private AdView adView;
    SharedPreferences sharedPreferences;



    /**
     * Timer for the current question. set_Questions replaces it for each question, and it is
     * cancelled before a new one starts or the exam ends.
     */
    private CountDownTimer countDownTimer;

    int k=0;
    /**
     * Main-thread handler that delays the display of the interstitials by 1.5 seconds.
     */
    Handler handler=new Handler();
    TextView nextque_exam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        nextque_exam =findViewById(R.id.nextque_exam);
        sharedPreferences=getSharedPreferences("Context", Context.MODE_PRIVATE);
        // Defaults to "english" when no language has been picked; only Gujarati swaps the button
        // label here.
        String seletedlanguage= sharedPreferences.getString("languageselect","english");
        if (seletedlanguage.equals("gujarati")){
            nextque_exam.setText(getString(R.string.guj9));
        }

        toolbar = findViewById(R.id.toolbar_exam);
        toolbar.setTitle("Exam");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.arrow);

        adView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(adView);

// Request an ad
        adView.loadAd();

        // AdMob interstitial used as the fallback in fail and pass when the Facebook one is not
        // loaded. Each time it is closed a new one is requested, so isLoaded can be true again
        // later.
        mInterstitialAd=new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        // Set a listener to get notified on changes or when the user interact with the ad.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(final Ad ad) {
                FBInter.FullScreen(Exam.this);//Show the Progress Dialog
                // Show the ad after a short delay, then dismiss the dialog
                handler.postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        k=1;
                        interstitialAd.show();
                        interstitialAd.loadAd();
                        try {//dismiss Dialog
                            if(FBInter.dialogloader!=null&&FBInter.dialogloader.isShowing()) {
                                FBInter.dialogloader.dismiss();
                            }
                        }
                        catch (IllegalArgumentException e)
                        {

                        }
                    }
                }),1500);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

            }
        };

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        data = new WrongAnswerData(this);
        sharedPref_man = new SharedPref_man(getApplicationContext());
        // Clears the wrong answers saved under "Wrong_Answer" by an earlier attempt, so a later
        // fail saves only this attempt's mistakes.
        sharedPref_man.clear_sp("Wrong_Answer");

        tv_que = findViewById(R.id.tv_exam_que);
        tv_op1 = findViewById(R.id.tv_op1);
        tv_op2 = findViewById(R.id.tv_op2);
        tv_op3 = findViewById(R.id.tv_op3);
        tv_cor = findViewById(R.id.tv_correct);
        tv_wrong = findViewById(R.id.tv_wrong);
        tv_time = findViewById(R.id.tv_time);

        rv_Op1 = findViewById(R.id.rv_op1);
        rv_Op2 = findViewById(R.id.rv_op2);
        rv_Op3 = findViewById(R.id.rv_op3);
        que_img = findViewById(R.id.que_img);

        cv_button = findViewById(R.id.cv_button);

        sharedPreferences=getSharedPreferences("Context", MODE_PRIVATE);
        String language= sharedPreferences.getString("languageselect","english");
        // Maps the language to a question set: hindi 0, english 1, marathi 2, gujarati 3. Any
        // other value keeps 0 and so loads the Hindi questions.
        int langnum=0;
        if(language.equals("english")){
            langnum=1;
        }
        if (language.equals("gujarati")){
            langnum=3;
        }
        if (language.equals("hindi")){
            langnum=0;
        }
        if (language.equals("marathi")){
            langnum=2;
        }
        switch (langnum){
            case 0:
                // Each case copies the seven parallel lists from one question class; everything
                // after the switch reads only these fields, so it does not depend on the language.
                All_Questios_Hindi questions = new All_Questios_Hindi();
                Question = questions.getQuestion();
                Op1 = questions.getOp1();
                Op2 = questions.getOp2();
                Op3 = questions.getOp3();
                Answer = questions.getAnswer();
                Img = questions.getImg();
                Image = questions.getImage();
                break;
            case 1:
                All_Questions_English question = new All_Questions_English();
                Question = question.getQuestion();
                Op1 = question.getOp1();
                Op2 = question.getOp2();
                Op3 = question.getOp3();
                Answer = question.getAnswer();
                Img = question.getImg();
                Image = question.getImage();
                break;
            case 2:
                All_Questions_Marathi mquestions = new All_Questions_Marathi();
                Question = mquestions.getQuestion();
                Op1 = mquestions.getOp1();
                Op2 = mquestions.getOp2();
                Op3 = mquestions.getOp3();
                Answer = mquestions.getAnswer();
                Img = mquestions.getImg();
                Image = mquestions.getImage();
                break;
            case 3:
                All_Questions_Gujrati gquestions = new All_Questions_Gujrati();
                Question = gquestions.getQuestion();
                Op1 = gquestions.getOp1();
                Op2 = gquestions.getOp2();
                Op3 = gquestions.getOp3();
                Answer = gquestions.getAnswer();
                Img = gquestions.getImg();
                Image = gquestions.getImage();
                break;
        }

        // Pick 15 distinct random question indices
        Random = new ArrayList<>();
        java.util.Random rand=new java.util.Random();
        // Draws with replacement and retries a duplicate by stepping i back, so the loop ends only
        // once 15 distinct indices exist; the bank must hold at least 15 questions. Example: draws
        // 7, 3, 7 reject the second 7, i stays at 2, and another index is drawn.
        for (int i=0; i<15; i++){
            Integer random = rand.nextInt(Question.size());
            if(!Random.contains(random)){
                Random.add(random);
            }
            else {
                i--;
            }
        }
        Log.v("Arraaaa",Random.toString());
        set_Questions();
    }
    private void set_Questions(){
        // position maps to a question index through Random. The pass and fail thresholds keep
        // position within 0 to 14: after 14 answered questions with no ending, the counts must be
        // exactly 10 right and 4 wrong, so the 15th answer always reaches 11 or 5.
        new_random = Random.get(position);
        Log.v("Position",position+" "+new_random);
        tv_que.setText(Question.get(new_random));
        tv_op1.setText(Op1.get(new_random));
        tv_op2.setText(Op2.get(new_random));
        tv_op3.setText(Op3.get(new_random));
        // Img "1" marks a picture question; otherwise the image view is hidden so the previous
        // question's picture does not stay on screen.
        if (Img.get(new_random).equals("1")){
            que_img.setImageResource(Image.get(new_random));
            que_img.setVisibility(View.VISIBLE);
        }else {
            que_img.setVisibility(View.GONE);
        }
        // 46 seconds per question, with a tick every second.
        countDownTimer=new CountDownTimer(46000, 1000) {
            @Override
            public void onTick(long l) {
                // Shows the seconds left within the current minute. The timer is under a minute,
                // so the minute part is 0; for example, l = 45999 ms gives 45 - 0, shown as "45
                // s".
                String text = String.format("%d s",
                        TimeUnit.MILLISECONDS.toSeconds(l) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))
                );
                tv_time.setText(text);
            }

            @Override
            public void onFinish() {
                // Time ran out: counts as a wrong answer
                add_ans_in_sp();
                // The wrong count lives only as the text of tv_wrong and is parsed and incremented
                // here. Reaching 5 ends the exam before the label is updated.
                int wrong_ans = Integer.parseInt(String.valueOf(tv_wrong.getText()))+1;
                if (wrong_ans == 5){
                    fail();
                }
                else {
                    tv_wrong.setText(String.valueOf(wrong_ans));
                    next_question();
                }
            }
        };

        countDownTimer.start();
        // The listeners are set again for each question. Each set replaces the previous one with
        // the same activity, so taps are not handled twice.
        cv_button.setOnClickListener(this);
        rv_Op1.setOnClickListener(this);
        rv_Op2.setOnClickListener(this);
        rv_Op3.setOnClickListener(this);

    }

    /**
     * Records the current question as missed. It turns the answer key "1" to "3" into that
     * option's text and takes the picked option's text, or "None of selected" when nothing was
     * picked before time ran out. Picture questions store the image resource instead of the
     * question text.
     */
    public void add_ans_in_sp(){
        String correctAnswer=Answer.get(new_random);
        String selectAnswer="";

        // A key other than "1", "2" or "3" leaves correctAnswer as the raw key.
        switch (correctAnswer){
            case "1":
                correctAnswer = Op1.get(new_random);
                break;
            case "2":
                correctAnswer = Op2.get(new_random);
                break;
            case "3":
                correctAnswer = Op3.get(new_random);
                break;
        }

        if (select_ans == 0){
            selectAnswer = "None of selected";
        }
        if (select_ans == 1){
            selectAnswer = Op1.get(new_random);
        }
        if (select_ans == 2){
            selectAnswer = Op2.get(new_random);
        }
        if (select_ans == 3){
            selectAnswer = Op3.get(new_random);
        }
        if (Img.get(new_random).equals("1")){
            data.AddDataImg(Image.get(new_random),selectAnswer,correctAnswer);
        }else {
            data.AddData(Question.get(new_random),selectAnswer,correctAnswer);
        }

    }

    private void check_ans(){

        // Submitting with no option picked only shows a toast; the timer keeps running and nothing
        // is counted.
        if (select_ans == 0){
            Toast.makeText(getApplicationContext(),"Please Choose Any Answer",Toast.LENGTH_SHORT).show();
        }
        else {
            // The answer key is parsed and compared with the option number; for example, key "2"
            // matches a tap on the second row.
            if (select_ans == Integer.parseInt(Answer.get(new_random))){

                // The correct count lives only in tv_cor's text; reaching 11 calls pass before the
                // label changes.
                int cor_ans = Integer.parseInt(String.valueOf(tv_cor.getText()))+1;
                if (cor_ans == 11){
                    pass();
                }
                else {
                    tv_cor.setText(String.valueOf(cor_ans));
                    next_question();
                }

            }
            else {
                // A wrong submission is logged before it is counted, so the fifth wrong answer is
                // included in what fail saves.
                add_ans_in_sp();
                int wrong_ans = Integer.parseInt(String.valueOf(tv_wrong.getText()))+1;
                if (wrong_ans == 5){
                    fail();
                }
                else {
                    tv_wrong.setText(String.valueOf(wrong_ans));
                    next_question();
                }
            }
        }
    }

    /**
     * The index is advanced and the selection cleared before set_Questions runs. The old timer is
     * cancelled so its onFinish cannot count a wrong answer against the new question.
     */
    public void next_question() {
        position++;
        select_ans=0;
        rv_Op1.setBackgroundColor(Color.parseColor("#ffffff"));
        rv_Op2.setBackgroundColor(Color.parseColor("#ffffff"));
        rv_Op3.setBackgroundColor(Color.parseColor("#ffffff"));

        countDownTimer.cancel();
        set_Questions();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cv_button:
                check_ans();
                break;
            case R.id.rv_op1:
                // Selecting highlights the chosen row in coral and resets the others to white; the
                // answer is judged only when the submit card is tapped.
                select_ans=1;
                rv_Op1.setBackgroundColor(Color.parseColor("#FF7F50"));
                rv_Op2.setBackgroundColor(Color.parseColor("#ffffff"));
                rv_Op3.setBackgroundColor(Color.parseColor("#ffffff"));

                break;
            case R.id.rv_op2:
                select_ans=2;
                rv_Op1.setBackgroundColor(Color.parseColor("#ffffff"));
                rv_Op2.setBackgroundColor(Color.parseColor("#FF7F50"));
                rv_Op3.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case R.id.rv_op3:
                select_ans=3;
                rv_Op1.setBackgroundColor(Color.parseColor("#ffffff"));
                rv_Op2.setBackgroundColor(Color.parseColor("#ffffff"));
                rv_Op3.setBackgroundColor(Color.parseColor("#FF7F50"));
                break;


        }
    }

    /**
     * Ends the exam as failed: cancels the timer, saves the collected wrong answers under
     * "Wrong_Answer", then opens Fail.
     */
    public void fail(){
        countDownTimer.cancel();
        sharedPref_man.save_data("Wrong_Answer", data);
        // Prefers the Facebook interstitial, then the AdMob one, and otherwise goes straight on.
        // With an ad, the progress dialog covers the 1.5-second delay, after which Fail is
        // started, the ad is shown and this activity finishes, so back does not return to the
        // exam.
        if (interstitialAd.isAdLoaded()) {
            FBInter.FullScreen(Exam.this);//Show the Progress Dialog
            handler.postDelayed((new Runnable() {
                @Override
                public void run() {
                    try {//dismiss Dialog
                        if(FBInter.dialogloader!=null&&FBInter.dialogloader.isShowing()) {
                            FBInter.dialogloader.dismiss();
                        }
                    }
                    catch (IllegalArgumentException e)
                    {

                    }
                    startActivity(new Intent(Exam.this, Fail.class));
                    interstitialAd.show();
                    finish();
                }
            }),1500);
        } else if (mInterstitialAd.isLoaded()) {
            FBInter.FullScreen(Exam.this);//Show the Progress Dialog
            handler.postDelayed((new Runnable() {
                @Override
                public void run() {
                    try {//dismiss Dialog
                        if(FBInter.dialogloader!=null&&FBInter.dialogloader.isShowing()) {
                            FBInter.dialogloader.dismiss();
                        }
                    }
                    catch (IllegalArgumentException e)
                    {

                    }
                    startActivity(new Intent(Exam.this, Fail.class));
                    mInterstitialAd.show();
                    finish();
                }
            }),1500);
        }else {
            startActivity(new Intent(Exam.this, Fail.class));
            finish();
        }
    }
    /**
     * Same flow as fail but opens the Pass screen, and no wrong answers are saved.
     */
    private void pass(){
        countDownTimer.cancel();

        if (interstitialAd.isAdLoaded()) {
            FBInter.FullScreen(Exam.this);//Show the Progress Dialog
            handler.postDelayed((new Runnable() {
                @Override
                public void run() {
                    try {//dismiss Dialog
                        if(FBInter.dialogloader!=null&&FBInter.dialogloader.isShowing()) {
                            FBInter.dialogloader.dismiss();
                        }
                    }
                    catch (IllegalArgumentException e)
                    {

                    }
                    startActivity(new Intent(Exam.this, Pass.class));
                    interstitialAd.show();
                    finish();
                }
            }),1500);
        } else if (mInterstitialAd.isLoaded()) {
            FBInter.FullScreen(Exam.this);//Show the Progress Dialog
            handler.postDelayed((new Runnable() {
                @Override
                public void run() {
                    try {//dismiss Dialog
                        if(FBInter.dialogloader!=null&&FBInter.dialogloader.isShowing()) {
                            FBInter.dialogloader.dismiss();
                        }
                    }
                    catch (IllegalArgumentException e)
                    {

                    }
                    startActivity(new Intent(Exam.this, Pass.class));
                    mInterstitialAd.show();
                    finish();
                }
            }),1500);
        }else {
            startActivity(new Intent(Exam.this, Pass.class));
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the timer so its onFinish cannot fire after leaving the screen.
        countDownTimer.cancel();
        handler.removeMessages(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is also cancelled when the activity is destroyed, whether by pass, fail or the
        // system.
        countDownTimer.cancel();
        handler.removeMessages(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like back, which also cancels the timer.
        if (id ==android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
