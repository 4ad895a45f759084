/*
 * Fills the English bank in its constructor by calling All_Questions.add once a question, so a new
 * instance is complete at once and only() can split it. Text questions pass image 0 and sign
 * questions pass a drawable, which add turns into Img "0" or "1".
 */
package com.brireto.vehicledetails.Exam.Adapter;

import com.brireto.vehicledetails.R;

/**
 * The licence-test questions in English.
 */
public class All_Questions_English extends All_Questions {
    /**
     * The order of the add calls is the index order. Book lists the text questions and the signs
     * in this order, and the exam test expects the zebra-crossing question first and the no-entry
     * sign second among the signs.
     */
    public All_Questions_English() {
        // Answer is the 1-based number of the right option. Here "3" picks the third option, "Stop
        // and wait until the pedestrian has crossed", which Book shows as this question's answer.
        add(0, "When a pedestrian is waiting at a zebra crossing to cross the road, you should",
                "Sound the horn and go on", "Slow down and pass quickly",
                "Stop and wait until the pedestrian has crossed", "3");
        add(0, "You are nearing a narrow bridge and a vehicle is about to enter it from the other side. You should",
                "Speed up and cross first", "Wait until the other vehicle has crossed the bridge",
                "Switch on the headlights and go on", "2");
        add(0, "When your vehicle is in an accident in which a person is injured, you should",
                "Leave the place at once",
                "Get medical help for the injured and report to the nearest police station within 24 hours",
                "Report to the insurance company only", "2");
        add(0, "Overtaking is prohibited when",
                "The road ahead is not clearly visible", "The road is wide", "The vehicle ahead is slow", "1");
        add(0, "A learner's licence is valid for", "Three months", "Six months", "One year", "2");
        add(0, "When an ambulance is coming with its siren on, you should",
                "Move to the side of the road and let it pass", "Keep going at the same speed",
                "Follow it closely", "1");
        add(0, "A red traffic light means", "Slow down", "Stop before the stop line", "Go on with care", "2");
        add(0, "Driving under the influence of alcohol is",
                "Allowed at night", "Allowed on empty roads", "An offence", "3");
        add(0, "Where the middle of the road has a continuous yellow line, you",
                "May overtake", "Must not cross the line", "May park on the line", "2");
        add(0, "Using a mobile phone while driving is",
                "Allowed if you drive carefully", "Allowed at low speed", "Not allowed", "3");
        add(0, "Which documents must the driver of a private vehicle carry?",
                "Licence, registration certificate, insurance and PUC certificate",
                "Only the driving licence", "Only the registration certificate", "1");
        add(0, "The minimum age for a licence to drive a gearless two-wheeler of up to 50 cc is",
                "16 years", "18 years", "21 years", "1");
        // All three sign questions have the same question text, so only the drawable and the
        // options tell them apart; "1" picks "Stop".
        add(R.drawable.sign_stop, "This sign means", "Stop", "No parking", "Give way", "1");
        add(R.drawable.sign_no_entry, "This sign means", "One way", "No entry", "Hospital ahead", "2");
        add(R.drawable.sign_hospital, "This sign means", "School ahead", "Petrol pump", "Hospital", "3");
    }
}
