/*
 * Binds ten parallel lists of saved vehicle fields to the rows of a RecyclerView, one record per
 * position. The lists are indexed together, so each must be at least as long as vehicle_no_al,
 * which alone sets the item count. The constructor opens its own SQLiteAdapter on the hosting
 * save_data activity and starts loading an interstitial ad whose listener does nothing. Tapping a
 * row's delete icon removes that record from the database and closes the activity. When the
 * interstitial has loaded, it is first shown after a 1.5-second delay.
 */
package com.brireto.vehicledetails;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class saveDatsAdapter extends RecyclerView.Adapter<saveDatsAdapter.ViewHolder> {
    /**
     * Index i of each list holds one field of the same saved record; save_data fills them from
     * cursor columns 0 to 9 in this order.
     */
    ArrayList<String> vehicle_no_al, owner_name_al, vehicle_name_al, regist_date_al, fuel_type_al, fuel_norms_al,
            insured_date_al, vehicle_class_al, regi_autho_al, fitness_date_al;
    /**
     * Owning activity: used as the Context for inflation, the database and the ads, and finished
     * after a delete.
     */
    save_data contx;
    SQLiteAdapter adapter;
    private InterstitialAd interstitialAd;
    /**
     * Created while the adapter is constructed, so it posts the delayed ad display to that
     * thread's looper.
     */
    Handler handler = new Handler();

    public saveDatsAdapter(save_data contx, ArrayList<String> vehicle_no_al, ArrayList<String> owner_name_al,
                           ArrayList<String> vehicle_name_al, ArrayList<String> regist_date_al,
                           ArrayList<String> fuel_type_al, ArrayList<String> fuel_norms_al, ArrayList<String> insured_date_al,
                           ArrayList<String> vehicle_class_al, ArrayList<String> regi_autho_al, ArrayList<String> fitness_date_al) {

        this.contx = contx;

        this.vehicle_no_al = vehicle_no_al;
        this.owner_name_al = owner_name_al;
        this.vehicle_name_al = vehicle_name_al;
        this.regist_date_al = regist_date_al;
        this.fuel_type_al = fuel_type_al;
        this.fuel_norms_al = fuel_norms_al;
        this.insured_date_al = insured_date_al;
        this.vehicle_class_al = vehicle_class_al;
        this.regi_autho_al = regi_autho_al;
        this.fitness_date_al = fitness_date_al;

        // A separate database helper from the one save_data uses; only delete is called on it
        // here.
        adapter = new SQLiteAdapter(contx);

        // interstitial ad
        this.interstitialAd = new InterstitialAd(contx, "INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // Loading starts at construction, so isAdLoaded in the click handler is true only once
        // this request has completed.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        LayoutInflater inflater = (LayoutInflater) contx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.itemfile_saved_data, parent, false);

        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Every list is read at the same position; if a list is shorter than vehicle_no_al, get
        // throws IndexOutOfBoundsException here.
        holder.vehilce_no_txt.setText(vehicle_no_al.get(position));
        holder.owner_name_TEXT.setText(owner_name_al.get(position));
        holder.vehicle_name_TEXT.setText(vehicle_name_al.get(position));
        holder.regist_date_TEXT.setText(regist_date_al.get(position));
        holder.fuel_type_TEXT.setText(fuel_type_al.get(position));
        holder.fuel_norms_TEXT.setText(fuel_norms_al.get(position));
        holder.insured_date_TEXT.setText(insured_date_al.get(position));
        holder.vehicle_class_TEXT.setText(vehicle_class_al.get(position));
        holder.regi_autho_TEXT.setText(regi_autho_al.get(position));
        holder.fitness_date_TEXT.setText(fitness_date_al.get(position));

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The database row is removed at once, before any ad. The lists on screen still
                // hold the entry; finishing the activity is what takes it off the screen.
                adapter.delete(vehicle_no_al.get(position));
                if (interstitialAd.isAdLoaded()) {

                    FBInter.FullScreen(contx);
                    // After 1500 ms the ad is shown, FBInter.dialogloader is dismissed if still
                    // showing, and the activity finishes. An IllegalArgumentException from dismiss
                    // is ignored, so finish still runs.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            interstitialAd.show();
                            try {
                                if (FBInter.dialogloader != null && FBInter.dialogloader.isShowing()) {
                                    FBInter.dialogloader.dismiss();
                                }
                            } catch (IllegalArgumentException e) {

                            }
                            contx.finish();

                        }
                    }, 1500);
                } else {

                    // Without a loaded ad, the activity closes at once after the delete.
                    contx.finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows vehicle_no_al alone; the other nine lists are assumed to match its
        // length.
        return vehicle_no_al.size();
    }

    /**
     * Caches the eleven child views of a row, looked up once per inflated row and reused as rows
     * scroll.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView vehilce_no_txt;
        TextView owner_name_TEXT;
        TextView vehicle_name_TEXT;
        TextView regist_date_TEXT;
        TextView fuel_type_TEXT;
        TextView fuel_norms_TEXT;
        TextView insured_date_TEXT;
        TextView vehicle_class_TEXT;
        TextView regi_autho_TEXT;
        TextView fitness_date_TEXT;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.dele_btn);
            vehilce_no_txt = itemView.findViewById(R.id.vehi_number);
            owner_name_TEXT = itemView.findViewById(R.id.owner_name);
            vehicle_name_TEXT = itemView.findViewById(R.id.vehi_name);
            regist_date_TEXT = itemView.findViewById(R.id.regi_date);
            fuel_type_TEXT = itemView.findViewById(R.id.fuel_type);
            fuel_norms_TEXT = itemView.findViewById(R.id.fuel_nourm);
            insured_date_TEXT = itemView.findViewById(R.id.insure_date);
            vehicle_class_TEXT = itemView.findViewById(R.id.vehi_class);
            regi_autho_TEXT = itemView.findViewById(R.id.regi_autho);
            fitness_date_TEXT = itemView.findViewById(R.id.fitness_date);
        }
    }
}
