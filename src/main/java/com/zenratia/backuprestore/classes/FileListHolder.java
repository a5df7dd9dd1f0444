/*
 * Holds the views of one file-list row, looked up once in the constructor so that code binding the
 * row can set them without searching again. The row has three relative layouts, one of them an
 * audio block with its own title and text, plus a logo and a video image. No click handling is set
 * up here.
 */
package com.zenratia.backuprestore.classes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.R;

public class FileListHolder extends RecyclerView.ViewHolder {

    public TextView  tDetail, fileDetail ,textview_title, Audio_filelist2, Audio_title;
    public LinearLayout relativelayout;
    public RelativeLayout Audio_rel,relativelayout_top,relativelayout_File;
    public ImageView img_logo,video_img;


    /**
     * These lookups have no try/catch, so a view of the wrong type makes the constructor throw
     * ClassCastException.
     */
    public FileListHolder(View inflate) {
        super(inflate);
        relativelayout_File = (RelativeLayout) inflate.findViewById(R.id.relativelayout_File);
        relativelayout_top = (RelativeLayout) inflate.findViewById(R.id.relativelayout_top);
        Audio_rel = (RelativeLayout) inflate.findViewById(R.id.Audio_rel);
        Audio_filelist2 = (TextView) inflate.findViewById(R.id.Audio_filelist2);
        tDetail = (TextView) inflate.findViewById(R.id.textview_filelist);
        fileDetail = (TextView) inflate.findViewById(R.id.textview_filelist2);
        textview_title = (TextView) inflate.findViewById(R.id.textview_title);
        Audio_title = (TextView) inflate.findViewById(R.id.Audio_title);
        img_logo = (ImageView) inflate.findViewById(R.id.img_logo);
        video_img = (ImageView) inflate.findViewById(R.id.video_img);
        // The view with id relativelayout is cast to LinearLayout, so the layout must declare it
        // as a LinearLayout.
        relativelayout = (LinearLayout) inflate.findViewById(R.id.relativelayout);
    }
}
