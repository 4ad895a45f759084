/*
 * Fills a list view with road-sign rows, each showing a sign image and the text of its correct
 * option. The image list sets the row count. The answer-key list stored from the constructor's col
 * argument picks, per row, which of the three option lists gives the caption. All lists are read
 * by the same row position, so each must be at least as long as the image list.
 */
package com.brireto.vehicledetails.Exam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireto.vehicledetails.R;

import java.util.ArrayList;

public class Sign_adapter extends BaseAdapter {
    ArrayList<Integer> Images;
    ArrayList<String> Img_mean, op1,op2,op3, ans;
    Context context;
    private LayoutInflater inflater = null;

    public Sign_adapter(Context con, ArrayList<Integer> images, ArrayList<String> img_mean,ArrayList<String> op1,ArrayList<String> op2,ArrayList<String> op3,ArrayList<String> col) {
        Images = images;
        Img_mean = img_mean;
        context = con;
        this.op1 = op1;
        this.op2 = op2;
        this.op3 = op3;
        // The col argument holds one answer key per sign: "1", "2" or "3".
        this.ans = col;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return Images.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call rather than taken from the view argument.
        View itemView = inflater.inflate(R.layout.lv_sign_list, null);
        ((ImageView)itemView.findViewById(R.id.iv_sign)).setImageResource(Images.get(i));
        // Example: with ans.get(0) equal to "3", row 0 shows op3.get(0). Any other key falls to
        // default and leaves the caption as the layout sets it.
        switch (ans.get(i)) {
            case "1":
                ((TextView)itemView.findViewById(R.id.tv_sign_text)).setText(op1.get(i));
                break;
            case "2":
                ((TextView)itemView.findViewById(R.id.tv_sign_text)).setText(op2.get(i));
                break;
            case "3":
                ((TextView)itemView.findViewById(R.id.tv_sign_text)).setText(op3.get(i));
                break;
                default:
                    break;
        }

        return itemView;
    }
}
