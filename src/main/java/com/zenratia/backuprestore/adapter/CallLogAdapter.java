/*
 * Binds call-log records to rows that show a name, number, call type, formatted date and duration.
 * Each holder looks up its views once when it is created, and onBindViewHolder copies the matching
 * CallLogData fields into them.
 */
package com.zenratia.backuprestore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.model.CallLogData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CallLogAdapter extends RecyclerView.Adapter<CallLogAdapter.CallLogHolder> {

    Context mContext;
    ArrayList<CallLogData> arrData;
    Animation push_animation;
    public static int val = 0;

    public CallLogAdapter(Context mContext, ArrayList<CallLogData> arrData) {
        this.mContext = mContext;
        this.arrData = arrData;
    }

    @NonNull
    @Override
    public CallLogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so the XML root's layout
        // parameters apply while RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.call_log_view, parent, false);
        return new CallLogHolder(view);
    }


    /**
     * Caches the row's child views by id so that binding needs no lookups.
     */
    public class CallLogHolder extends RecyclerView.ViewHolder{

        TextView call_Name, call_Number, call_Type, call_Date, call_Duration;
        ImageView call_type_img;
        CheckBox checkbox_select_single;

        public CallLogHolder(@NonNull View itemView) {
            super(itemView);

            call_Name = itemView.findViewById(R.id.call_Name);
            call_Number = itemView.findViewById(R.id.call_Number);
            call_Type = itemView.findViewById(R.id.call_Type);
            call_Date = itemView.findViewById(R.id.call_Date);
            call_Duration = itemView.findViewById(R.id.call_Duration);
            call_type_img = itemView.findViewById(R.id.call_type_img);
            checkbox_select_single = itemView.findViewById(R.id.checkbox_select_single);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull CallLogHolder holder, int position) {

        // A new formatter is built on every bind with the device's default locale; it writes a
        // two-digit day, the abbreviated month name and a four-digit year, joined by hyphens.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String datestr = df.format(arrData.get(position).call_Date);

        push_animation = AnimationUtils.loadAnimation(mContext, R.anim.view_push);

        // The text fields are shown exactly as stored, and only the date is converted.
        holder.call_Name.setText(arrData.get(position).call_name);
        holder.call_Number.setText(arrData.get(position).call_Number);
        holder.call_Type.setText(arrData.get(position).call_Type);
        holder.call_Date.setText(datestr);
        holder.call_Duration.setText(arrData.get(position).call_Duration);

    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

}
