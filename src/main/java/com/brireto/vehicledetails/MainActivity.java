/*
 * Wires the launcher's buttons to one click handler, which either opens another screen or runs a
 * search. The search normalises and checks the typed number on the main thread, then looks the
 * vehicle up on a worker thread with fetchVehicle. showResult takes the result back to the main
 * thread, closes the progress dialog that search opened, and either shows an error or opens
 * OwnerInfoActivity.
 */
package com.brireto.vehicledetails;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brireto.vehicledetails.Exam.ExamMainActivity;
import com.brireto.vehicledetails.Exam.Selecet_Language;
import com.brireto.vehicledetails.model.VehicleTable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The launcher: the vehicle search form, and the way to every other screen of the app.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /** State letters, RTO digits, optional series letters and the number, as GJ01AB1234. */
    static final String REGISTRATION_FORM = "[A-Z]{2}[0-9]{1,2}[A-Z]{0,3}[0-9]{1,4}";

    EditText regNoText;
    TextView errorText;
    /**
     * search sets this before the worker starts and showResult dismisses it, so each search
     * replaces the previous dialog.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        regNoText = findViewById(R.id.et_reg_no);
        errorText = findViewById(R.id.tv_error);
        ((TextView) findViewById(R.id.tv_title)).setTypeface(Utils.setRobotBold(this));
        Typeface medium = Utils.setRobotMedium(this);
        regNoText.setTypeface(medium);
        // Every listed button gets the Medium face and this activity as its listener; a button
        // left out of this list never reaches onClick.
        for (int id : new int[]{R.id.btn_search, R.id.btn_rc_status, R.id.btn_licence, R.id.btn_history,
                R.id.btn_exam, R.id.btn_language, R.id.btn_fuel_price}) {
            Button button = findViewById(id);
            button.setTypeface(medium);
            button.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_rc_status:
                startActivity(new Intent(this, RCBook.class));
                break;
            case R.id.btn_licence:
                startActivity(new Intent(this, license_details.class));
                break;
            case R.id.btn_history:
                startActivity(new Intent(this, save_data.class));
                break;
            case R.id.btn_exam:
                startActivity(new Intent(this, ExamMainActivity.class));
                break;
            case R.id.btn_language:
                startActivity(new Intent(this, Selecet_Language.class));
                break;
            case R.id.btn_fuel_price:
                startActivity(new Intent(this, fuel_price.class));
                break;
        }
    }

    /**
     * Checks the typed number, then looks it up off the main thread and opens OwnerInfoActivity
     * with the vehicle, or tells why it can't.
     */
    private void search() {
        // Whitespace is removed and letters are upper-cased in Locale.US before the check, so "gj
        // 01 ab 1234" becomes "GJ01AB1234", which matches REGISTRATION_FORM as GJ, 01, AB, 1234.
        final String regNo = regNoText.getText().toString().replaceAll("\\s", "").toUpperCase(Locale.US);
        // The checks run in order (empty, then form, then network), and the first that fails
        // decides the single message shown.
        if (regNo.isEmpty()) {
            Utility.SetEROR(errorText, Utils.EMPTY);
        } else if (!regNo.matches(REGISTRATION_FORM)) {
            Utility.SetEROR(errorText, Utils.VALID_REGISTRATION);
        } else if (!OwnerInfoActivity.isOnline(this)) {
            Utility.showSnake(Utils.CONNECT, this);
        } else {
            // The dialog is indeterminate and not cancelable, so the user waits until showResult
            // dismisses it.
            progressDialog = ProgressDialog.show(this, null, Utils.PLEASE_WAIT, true, false);
            // The lookup runs on a new thread because Android refuses network access on the main
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    VehicleTable vehicle = null;
                    String error;
                    try {
                        vehicle = fetchVehicle(regNo);
                        // A null vehicle means the answer had no first title. A failed connection,
                        // a timeout or a non-success status arrives as IOException instead.
                        error = vehicle == null ? Utils.REG_NOT_EXIT : null;
                    } catch (IOException e) {
                        error = Utils.SERVER_DOWN;
                    }
                    showResult(vehicle, error);
                }
            }).start();
        }
    }

    private void showResult(final VehicleTable vehicle, final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                if (error != null) {
                    Utility.showSnake(error, MainActivity.this);
                    return;
                }
                // OwnerInfoActivity takes a list under BUNDLE_REG_LIST, so the single vehicle goes
                // in a list of one; VehicleTable is Parcelable, so it fits in the extra.
                ArrayList<VehicleTable> list = new ArrayList<>();
                list.add(vehicle);
                startActivity(new Intent(MainActivity.this, OwnerInfoActivity.class)
                        .putParcelableArrayListExtra(Utils.BUNDLE_REG_LIST, list)
                        .putExtra("isFB", 1));
            }
        });
    }

    /**
     * Opens the RC status site's session (its cookie, and the view state of its search form),
     * sends the number, and reads the vehicle from the answer's title and value rows; null when
     * the site knows no such number. The system properties rcstatus.base_url and rcstatus.sub_url,
     * when set, stand for Utils.BASE_URL and Utils.SUB_URL.
     */
    static VehicleTable fetchVehicle(String regNo) throws IOException {
        // Both timeouts use Utils.SERVER_TIMEOUT in milliseconds; an OkHttp timeout is thrown as
        // an IOException.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(Utils.SERVER_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(Utils.SERVER_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        String cookie, viewState;
        try (Response home = client.newCall(new Request.Builder()
                .url(System.getProperty("rcstatus.base_url", Utils.BASE_URL)).build()).execute()) {
            // Keeps only the name=value part of the cookie: "SESSION=abc; Path=/" gives
            // "SESSION=abc". With no Set-Cookie header the cookie is empty.
            cookie = home.header("Set-Cookie", "").split(";")[0];
            // The hidden JSF view state of the search form has to go back with the number; Jsoup's
            // val() gives "" when the input is absent.
            viewState = Jsoup.parse(home.body().string()).select("input[name=javax.faces.ViewState]").val();
        }
        // The post carries the cookie and the view state taken from the first response, which is
        // why that request has to come first.
        Request search = new Request.Builder()
                .url(System.getProperty("rcstatus.sub_url", Utils.SUB_URL))
                .header("Cookie", cookie)
                .post(new FormBody.Builder().add("regn_no", regNo).add("javax.faces.ViewState", viewState).build())
                .build();
        try (Response answer = client.newCall(search).execute()) {
            if (!answer.isSuccessful()) {
                throw new IOException("HTTP " + answer.code());
            }
            Map<String, String> details = new HashMap<>();
            // Each td that follows another td is read as a value, with its previous sibling as the
            // title. A row <td>Owner</td><td>X</td> adds Owner → X, and a repeated title keeps its
            // last value.
            for (Element value : Jsoup.parse(answer.body().string()).select("td + td")) {
                details.put(value.previousElementSibling().text(), value.text());
            }
            // Only the first title decides whether a vehicle was found. Other titles may be
            // missing, and their values then stay null.
            if (!details.containsKey(Utils.VEHICLE_TITLE[0])) {
                return null;
            }
            String[] values = new String[Utils.VEHICLE_TITLE.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = details.get(Utils.VEHICLE_TITLE[i]);
            }
            return new VehicleTable(values);
        }
    }
}
