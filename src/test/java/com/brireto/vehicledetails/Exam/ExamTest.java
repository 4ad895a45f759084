/*
 * Drives the exam screens with Robolectric the way a user would, through the launcher and the
 * Screens helpers tap, text and next. The helper methods reach the exam menu or a running exam by
 * the same taps. Answers are chosen by finding the shown question in a freshly built English bank,
 * so the tests follow whatever order the exam shows its questions in. Timeouts come from idling
 * the main looper.
 */
package com.brireto.vehicledetails.Exam;

import static com.brireto.vehicledetails.Screens.tap;
import static com.brireto.vehicledetails.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brireto.vehicledetails.Exam.Adapter.All_Questions;
import com.brireto.vehicledetails.Exam.Adapter.All_Questions_English;
import com.brireto.vehicledetails.Exam.Adapter.All_Questions_Gujrati;
import com.brireto.vehicledetails.Exam.Adapter.All_Questions_Marathi;
import com.brireto.vehicledetails.Exam.Adapter.All_Questios_Hindi;
import com.brireto.vehicledetails.Exam.Adapter.SharedPref_man;
import com.brireto.vehicledetails.Exam.Adapter.WrongAnswerData;
import com.brireto.vehicledetails.MainActivity;
import com.brireto.vehicledetails.R;
import com.brireto.vehicledetails.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The language, the exam menu, the question book, the timed exam, pass and fail. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * Option n of a question is the radio button at index n − 1, matching the 1-based Answer
     * strings.
     */
    private static final int[] OPTIONS = {R.id.rv_op1, R.id.rv_op2, R.id.rv_op3};

    private static ExamMainActivity examMenu() {
        MainActivity launcher = Screens.launcher();
        tap(launcher, R.id.btn_exam);
        return Screens.next(launcher, ExamMainActivity.class);
    }

    private static Exam exam() {
        ExamMainActivity menu = examMenu();
        tap(menu, R.id.cv_exam);
        return Screens.next(menu, Exam.class);
    }

    /** The index in bank of the question on the exam's screen. */
    private static int shown(Exam exam, All_Questions bank) {
        for (int i = 0; i < bank.getQuestion().size(); i++) {
            // Question text alone is not unique, since every sign question asks "This sign means",
            // so option 1 must match too. A question that isn't in the given bank throws.
            if (bank.getQuestion().get(i).equals(text(exam, R.id.tv_exam_que))
                    && bank.getOp1().get(i).equals(text(exam, R.id.tv_op1))) {
                return i;
            }
        }
        throw new AssertionError("not in the bank: " + text(exam, R.id.tv_exam_que));
    }

    private static void answer(Exam exam, int option) {
        // Selecting an option and then tapping Next makes one answer; Next alone only warns.
        tap(exam, OPTIONS[option - 1]);
        tap(exam, R.id.cv_button);
    }

    @Test
    public void chosenLanguageIsStoredAndFollowed() {
        // The four arrays are parallel: button i must store code i, and the exam must then show a
        // question from bank i.
        int[] buttons = {R.id.english, R.id.hindi, R.id.marathi, R.id.gujrati};
        String[] stored = {"english", "hindi", "marathi", "gujarati"};
        All_Questions[] banks = {new All_Questions_English(), new All_Questios_Hindi(),
                new All_Questions_Marathi(), new All_Questions_Gujrati()};
        for (int i = 0; i < buttons.length; i++) {
            MainActivity launcher = Screens.launcher();
            tap(launcher, R.id.btn_language);
            Selecet_Language language = Screens.next(launcher, Selecet_Language.class);
            tap(language, buttons[i]);
            // Choosing a language closes the language screen at once.
            assertTrue(language.isFinishing());
            assertEquals(stored[i], RuntimeEnvironment.getApplication()
                    .getSharedPreferences("Context", Context.MODE_PRIVATE).getString("languageselect", null));
            // shown throws unless the exam's first question is in the chosen bank.
            shown(exam(), banks[i]);
        }
        // The loop ends on Gujarati, which stays stored, so the menu and the exam now show their
        // Gujarati strings.
        ExamMainActivity menu = examMenu();
        assertEquals(menu.getString(R.string.guj1), text(menu, R.id.textView));
        assertEquals(menu.getString(R.string.guj6), text(menu, R.id.descrptn_proces));
        assertEquals(menu.getString(R.string.guj9), text(exam(), R.id.nextque_exam));
    }

    @Test
    public void menuCardsOpenTheirScreens() {
        ExamMainActivity menu = examMenu();
        // No language is stored in this test, so the menu shows English.
        assertEquals("Question Book", text(menu, R.id.textView));
        tap(menu, R.id.cv_book);
        Screens.next(menu, Book.class);
        // The menu stays open after each card, so each card is tapped on the same instance.
        tap(menu, R.id.cv_exam);
        Screens.next(menu, Exam.class);
        tap(menu, R.id.cv_apply);
        ApplyForLicence apply = Screens.next(menu, ApplyForLicence.class);
        assertTrue(text(apply, R.id.tv_apply_steps).contains("learner's licence"));
    }

    @Test
    public void bookListsQuestionsAndSigns() {
        ExamMainActivity menu = examMenu();
        tap(menu, R.id.cv_book);
        Book book = Screens.next(menu, Book.class);
        ListView questions = book.findViewById(R.id.lv_questions);
        ListView signs = book.findViewById(R.id.lv_signs);
        // The English bank has 12 text questions and 3 signs, which only() separates.
        assertEquals(12, questions.getAdapter().getCount());
        View first = questions.getAdapter().getView(0, null, questions);
        assertEquals("When a pedestrian is waiting at a zebra crossing to cross the road, you should",
                ((TextView) first.findViewById(R.id.tv_question)).getText().toString());
        // A book row shows the right option's text, not its number: Answer "3" gives the third
        // option.
        assertEquals("Stop and wait until the pedestrian has crossed",
                ((TextView) first.findViewById(R.id.tv_ans_1)).getText().toString());
        assertEquals(3, signs.getAdapter().getCount());
        // Index 1 among the signs is the second sign added, the no-entry sign, whose right option
        // "2" is "No entry".
        View sign = signs.getAdapter().getView(1, null, signs);
        assertEquals("No entry", ((TextView) sign.findViewById(R.id.tv_sign_text)).getText().toString());
        assertEquals(R.drawable.sign_no_entry,
                shadowOf(((ImageView) sign.findViewById(R.id.iv_sign)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nextWithNoChoiceOnlyWarns() {
        Exam exam = exam();
        String question = text(exam, R.id.tv_exam_que);
        // Next with no option chosen must neither move on nor count.
        tap(exam, R.id.cv_button);
        assertEquals("Please Choose Any Answer", ShadowToast.getTextOfLatestToast());
        assertEquals(question, text(exam, R.id.tv_exam_que));
        assertEquals("0", text(exam, R.id.tv_correct));
        assertEquals("0", text(exam, R.id.tv_wrong));
    }

    @Test
    public void elevenRightAnswersPass() {
        Exam exam = exam();
        All_Questions bank = new All_Questions_English();
        for (int i = 0; i < 11; i++) {
            // No screen may open before the eleventh answer.
            assertNull(shadowOf(exam).peekNextStartedActivity());
            // The right option is read from the bank entry of the question on screen.
            answer(exam, Integer.parseInt(bank.getAnswer().get(shown(exam, bank))));
        }
        assertEquals("10", text(exam, R.id.tv_correct));
        assertTrue(exam.isFinishing());
        Pass pass = Screens.next(exam, Pass.class);
        tap(pass, R.id.cv_menu);
        // Pass's menu card opens the question book and closes Pass.
        Screens.next(pass, Book.class);
        assertTrue(pass.isFinishing());
    }

    @Test
    public void fourWrongAnswersAndATimeoutFail() {
        Exam exam = exam();
        All_Questions bank = new All_Questions_English();
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            int q = shown(exam, bank);
            int right = Integer.parseInt(bank.getAnswer().get(q));
            // right % 3 + 1 always picks a different option: 1 gives 2, 2 gives 3 and 3 gives 1.
            int wrong = right % 3 + 1;
            List<String> options = List.of(bank.getOp1().get(q), bank.getOp2().get(q), bank.getOp3().get(q));
            // The fifth question is left unanswered, and the test expects it listed as "None of
            // selected".
            String given = i < 4 ? options.get(wrong - 1) : "None of selected";
            expected.add("Your answer: " + given + "\nRight answer: " + options.get(right - 1));
            if (i < 4) {
                answer(exam, wrong);
                assertEquals(String.valueOf(i + 1), text(exam, R.id.tv_wrong));
            } else {
                // Idling the looper for 46 seconds lets the question's timer run out instead of
                // answering it.
                ShadowLooper.idleMainLooper(46, TimeUnit.SECONDS);
            }
        }
        assertTrue(exam.isFinishing());
        Fail fail = Screens.next(exam, Fail.class);
        ViewGroup list = fail.findViewById(R.id.wrong_answers);
        List<String> listed = new ArrayList<>();
        // Fail's list starts with three children of its own, so the wrong-answer rows begin at
        // index 3. A text row has tv_ans_1 and a sign row has tv_sign_text.
        for (int i = 3; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView answers = row.findViewById(R.id.tv_ans_1);
            listed.add((answers != null ? answers : (TextView) row.findViewById(R.id.tv_sign_text)).getText().toString());
        }
        // The rows must come in the order the answers went wrong.
        assertEquals(expected, listed);
        tap(fail, R.id.cv_exam);
        Screens.next(fail, Exam.class);
    }

    @Test
    public void recreatedExamLeavesNoTimerRunning() {
        // The exam is built directly rather than through the menu, so the controller can recreate
        // it.
        ActivityController<Exam> exam = Robolectric.buildActivity(Exam.class).setup();
        ShadowLooper.idleMainLooper(46, TimeUnit.SECONDS);
        assertEquals("1", text(exam.get(), R.id.tv_wrong));
        // Recreating replaces the activity. The test then expects four further timeouts to show 4
        // on the new instance and to open no screen.
        exam.recreate();
        ShadowLooper.idleMainLooper(4 * 46, TimeUnit.SECONDS);
        assertEquals("4", text(exam.get(), R.id.tv_wrong));
        assertNull(shadowOf(exam.get()).peekNextStartedActivity());
    }

    @Test
    public void failListsBothKindsOfWrongAnswerInTheirOrder() {
        Context context = RuntimeEnvironment.getApplication();
        // The wrong answers are saved straight through SharedPref_man, under the key that Fail
        // reads, without running an exam.
        WrongAnswerData data = new WrongAnswerData(context);
        data.AddData("Overtaking is prohibited when", "The road is wide", "The road ahead is not clearly visible");
        data.AddDataImg(R.drawable.sign_stop, "Give way", "Stop");
        data.AddData("A red traffic light means", "None of selected", "Stop before the stop line");
        new SharedPref_man(context).save_data("Wrong_Answer", data);
        Fail fail = Robolectric.buildActivity(Fail.class).setup().get();
        ViewGroup list = fail.findViewById(R.id.wrong_answers);
        // Three of Fail's own children plus one row for each saved answer.
        assertEquals(6, list.getChildCount());
        assertEquals("Overtaking is prohibited when", ((TextView) list.getChildAt(3).findViewById(R.id.tv_question)).getText().toString());
        // The sign row shows the saved drawable and the answer text, but no question.
        assertEquals(R.drawable.sign_stop, shadowOf(((ImageView) list.getChildAt(4).findViewById(R.id.iv_sign)).getDrawable()).getCreatedFromResId());
        assertEquals("Your answer: Give way\nRight answer: Stop", ((TextView) list.getChildAt(4).findViewById(R.id.tv_sign_text)).getText().toString());
        assertEquals("A red traffic light means", ((TextView) list.getChildAt(5).findViewById(R.id.tv_question)).getText().toString());
        assertEquals("Your answer: None of selected\nRight answer: Stop before the stop line", ((TextView) list.getChildAt(5).findViewById(R.id.tv_ans_1)).getText().toString());
    }
}
