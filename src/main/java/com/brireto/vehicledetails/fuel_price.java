package com.brireto.vehicledetails;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches one URL when created and shows the response body as a short toast.
 */
public class fuel_price extends AppCompatActivity {

    OkHttpClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_price);

        client = new OkHttpClient();

        // The blocking call in run() goes on a thread of its own, so a slow network cannot freeze
        // the screen; the toast is shown back on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The system property fuel_price.url, when set, stands for the API's address. A
                    // failed call gives no text, and a toast needs one.
                    final String answer = fuel_price.this.run(System.getProperty("fuel_price.url", "https://corona-cases.p.rapidapi.com/") + "?country=IND&date=04%252F07%252F2020");
                    if (answer != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(fuel_price.this, answer,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Blocks until the response arrives. Returns the body text, or null if the call fails.
     * try-with-resources closes the response.
     */
    String run(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .addHeader("x-rapidapi-host", "corona-cases.p.rapidapi.com")
                .addHeader("x-rapidapi-key", "YOUR_RAPIDAPI_KEY")
                .build();

        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }catch (IOException e){
            e.printStackTrace();
        }
        return null;
    }
}
