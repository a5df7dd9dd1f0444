/*
 * Binds one backup-list row. The constructor looks up a checkbox, three text views and an image
 * view, then makes the whole row its own click target. A tap is passed, with the row's layout
 * position, to the ItemClickListener given through setItemClickListener.
 */
package com.zenratia.backuprestore.classes;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.R;

public class BackupListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tTitle, tSize, tItems;
    public CheckBox checkBoxSelectsingle;
    public ImageView iItem;

    ItemClickListener itemClickListener;

    public BackupListHolder(View inflate) {
        super(inflate);
        try {
            checkBoxSelectsingle = (CheckBox) inflate.findViewById(R.id.checkbox_select_single);
            tTitle = (TextView) inflate.findViewById(R.id.textview_title);
            tSize = (TextView) inflate.findViewById(R.id.textview_size);
            tItems = (TextView) inflate.findViewById(R.id.textview_items);
            iItem = (ImageView) inflate.findViewById(R.id.imageview_item);
            inflate.setOnClickListener(this);
        }
        catch (Exception exception){
            exception.toString();
        }

    }

    @Override
    public void onClick(View v) {
        itemClickListener.onItemClick(v, getLayoutPosition());

    }

    public void setItemClickListener(ItemClickListener ic)
    {
        this.itemClickListener=ic;
    }
}
