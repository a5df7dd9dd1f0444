/*
 * Lists file paths and styles each row by the global category in AppHelper.app_from: "Images",
 * "Videos", "Audios", "Files" or "Apps". Each bind writes the full path into three text views,
 * then the category decides which row sections are shown and whether Glide loads the path as a
 * thumbnail, a fixed app icon is used, or the file name is cut out for a title. Every branch sets
 * the visibility of all five sections, because recycled rows keep whatever the last bind left.
 */
package com.zenratia.backuprestore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.classes.AppHelper;
import com.zenratia.backuprestore.classes.FileListHolder;

import java.util.ArrayList;

public class FileListAdapter extends RecyclerView.Adapter<FileListHolder> {

    /**
     * Paths to show, one per row; its size is the item count.
     */
    private ArrayList<String> itemList;
    private Context mContext;

    public FileListAdapter(Context context, ArrayList<String> itemList) {
        this.itemList = itemList;
        this.mContext = context;

    }

    @Override
    public FileListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_list, null);
        FileListHolder rcv = new FileListHolder(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(FileListHolder holder, int position) {
        // The full path goes into all three views; fileDetail is read back below to derive the
        // display name.
        holder.tDetail.setText(itemList.get(position));
        holder.fileDetail.setText(itemList.get(position));
        holder.Audio_filelist2.setText(itemList.get(position));
        // Any category outside these five leaves visibilities and images as inflation or the
        // previous bind left them.
        if (AppHelper.app_from.equals("Images")) {
            // The path is loaded directly into img_logo, and DiskCacheStrategy.ALL caches both the
            // source data and the transformed result on disk.
            Glide.with(mContext).load(itemList.get(position))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img_logo);
            holder.video_img.setVisibility(View.GONE);
            holder.tDetail.setVisibility(View.GONE);
            holder.relativelayout_top.setVisibility(View.VISIBLE);
            holder.relativelayout_File.setVisibility(View.GONE);
            holder.Audio_rel.setVisibility(View.GONE);
        } else if (AppHelper.app_from.equals("Videos")) {
            Glide.with(mContext).load(itemList.get(position))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img_logo);
            // Same thumbnail load as images; the only difference is the video_img overlay being
            // shown.
            holder.video_img.setVisibility(View.VISIBLE);
            holder.tDetail.setVisibility(View.GONE);
            holder.relativelayout_top.setVisibility(View.VISIBLE);
            holder.relativelayout_File.setVisibility(View.GONE);
            holder.Audio_rel.setVisibility(View.GONE);
        } else if (AppHelper.app_from.equals("Audios")) {
            holder.tDetail.setVisibility(View.VISIBLE);
            holder.video_img.setVisibility(View.GONE);
            holder.relativelayout_top.setVisibility(View.GONE);
            holder.relativelayout_File.setVisibility(View.GONE);
            holder.Audio_rel.setVisibility(View.VISIBLE);
            String audioName=holder.fileDetail.getText().toString();
            // Keeps the text after the last slash, so "/storage/Music/song.mp3" gives "song.mp3";
            // a path without a slash gives lastIndexOf -1, then start 0, so the whole path stays.
            audioName=audioName.substring(audioName.lastIndexOf("/")+1);
            holder.Audio_title.setText(audioName);
        } else if (AppHelper.app_from.equals("Files")) {
            holder.tDetail.setVisibility(View.GONE);
            holder.video_img.setVisibility(View.GONE);
            holder.relativelayout_top.setVisibility(View.GONE);
            holder.relativelayout_File.setVisibility(View.VISIBLE);
            String documentName = holder.fileDetail.getText().toString();
            documentName = documentName.substring(documentName.lastIndexOf("/") + 1);
            holder.textview_title.setText(documentName);
            holder.Audio_rel.setVisibility(View.GONE);

        } else if (AppHelper.app_from.equals("Apps")) {
            holder.video_img.setVisibility(View.GONE);
            // Every app row shows the same bundled drawable; nothing is loaded through Glide.
            holder.img_logo.setImageResource(R.drawable.apps);
            holder.tDetail.setVisibility(View.GONE);
            holder.relativelayout_top.setVisibility(View.VISIBLE);
            holder.relativelayout_File.setVisibility(View.GONE);
            holder.Audio_rel.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
