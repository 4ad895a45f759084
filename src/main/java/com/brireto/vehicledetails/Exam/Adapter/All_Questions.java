package com.brireto.vehicledetails.Exam.Adapter;

import java.util.ArrayList;

/**
 * A bank of licence-test questions in one language, as parallel lists: entry i of each belongs to
 * question i. Answer is the right option, "1" to "3"; Img is "1" for a sign question, whose sign
 * is the drawable in Image, and "0" (Image 0) for a text question.
 */
public class All_Questions {
    private final ArrayList<String> Question = new ArrayList<>(), Op1 = new ArrayList<>(),
            Op2 = new ArrayList<>(), Op3 = new ArrayList<>(), Answer = new ArrayList<>(), Img = new ArrayList<>();
    private final ArrayList<Integer> Image = new ArrayList<>();

    /** The bank of the language that Selecet_Language stored, as Exam chooses it. */
    public static All_Questions of(String language) {
        switch (language) {
            case "english":
                return new All_Questions_English();
            case "gujarati":
                return new All_Questions_Gujrati();
            case "marathi":
                return new All_Questions_Marathi();
            default:
                return new All_Questios_Hindi();
        }
    }

    /** Adds a question; image is its sign's drawable, or 0 for a text question. */
    protected void add(int image, String question, String op1, String op2, String op3, String answer) {
        Img.add(image == 0 ? "0" : "1");
        Image.add(image);
        Question.add(question);
        Op1.add(op1);
        Op2.add(op2);
        Op3.add(op3);
        Answer.add(answer);
    }

    /** The questions whose Img is img: "0" the text questions, "1" the sign questions. */
    public All_Questions only(String img) {
        All_Questions some = new All_Questions();
        for (int i = 0; i < Img.size(); i++) {
            if (Img.get(i).equals(img)) {
                some.add(Image.get(i), Question.get(i), Op1.get(i), Op2.get(i), Op3.get(i), Answer.get(i));
            }
        }
        return some;
    }

    public ArrayList<String> getQuestion() {
        return Question;
    }

    public ArrayList<String> getOp1() {
        return Op1;
    }

    public ArrayList<String> getOp2() {
        return Op2;
    }

    public ArrayList<String> getOp3() {
        return Op3;
    }

    public ArrayList<String> getAnswer() {
        return Answer;
    }

    public ArrayList<String> getImg() {
        return Img;
    }

    public ArrayList<Integer> getImage() {
        return Image;
    }
}
