/*
 * Shows a fixed menu in which each entry is an icon and a label taken from two parallel arrays at
 * the same index. The item count comes from the icon array, so both arrays must keep the same
 * length and order. Each tap goes, with the bound position, to the single OnClickListener set
 * through setOnClickListener, and is then reported to the Sensors Data tracker.
 */
package com.talrivel.caidiantong.added.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.Holder> {

    private Context context;
    /**
     * This array runs parallel to name, so index i pairs img[i] with name[i], and adding an entry
     * means adding to both arrays.
     */
    private int[] img = {R.drawable.home_package,R.drawable.main_listen, R.drawable.main_buybook,R.drawable.main_practice,
            R.drawable.main_ask,};
    private String[] name = {"我要买包","我要听课","我要买书","我要练习","我要提问" };

    public ProjectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Set this before the first tap, because the click handler invokes it directly.
     */
    public ProjectAdapter.OnClickListener ocl;

    public void setOnClickListener(ProjectAdapter.OnClickListener ocl) {
        this.ocl = ocl;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_new_type,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        // The position is captured as final for the click listener; the menu never changes, so the
        // captured index stays valid.
        holder.icon.setImageResource(img[position]);
        holder.course_title.setText(name[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                ocl.onItemClickListener(view,position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the icon array, which holds five entries, and each position indexes
        // both arrays.
        return img.length;
    }

    public class Holder extends RecyclerView.ViewHolder{

        ImageView icon;
        TextView course_title;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            course_title = itemView.findViewById(R.id.course_title);
        }
    }

    public interface OnClickListener{
        void onItemClickListener(View view,int position);
    }

}
