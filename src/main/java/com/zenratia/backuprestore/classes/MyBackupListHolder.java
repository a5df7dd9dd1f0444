/*
 * Binds one saved-backup row with a date text and a delete icon. The whole row is its own click
 * target and passes each tap, with its layout position, to the listener given through
 * setItemClickListener.
 */
package com.zenratia.backuprestore.classes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.R;

public class MyBackupListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView iDelete;
    public TextView tDate;
    ItemClickListener itemClickListener;

    public MyBackupListHolder(View inflate) {
        super(inflate);
        try {
            tDate = (TextView) inflate.findViewById(R.id.textview_date);
            iDelete = (ImageView) inflate.findViewById(R.id.imageview_delete);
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
