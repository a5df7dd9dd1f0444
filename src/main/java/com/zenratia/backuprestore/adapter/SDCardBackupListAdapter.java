/*
 * Lists backup folders as dated rows in a RecyclerView and handles restoring and deleting them.
 * Tapping a row hands that backup's folder list to RestoreActivity through static AppHelper
 * fields, and sends the source and the formatted date as Intent extras. The delete icon asks for
 * confirmation, stores the target folder and row index in adapter fields, then runs DeleteTask.
 * DeleteTask shows a spinner, deletes the folder in the background and, only on success, removes
 * the row and updates the activity's static empty-list label. The fields must be set before the
 * task executes, because the task reads them rather than taking parameters.
 */
package com.zenratia.backuprestore.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.activity.RestoreActivity;
import com.zenratia.backuprestore.activity.SDCardBackupListActivity;
import com.zenratia.backuprestore.classes.AppHelper;
import com.zenratia.backuprestore.classes.ItemClickListener;
import com.zenratia.backuprestore.classes.MyBackupList;
import com.zenratia.backuprestore.classes.MyBackupListHolder;
import com.victor.loading.rotate.RotateLoading;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

public class SDCardBackupListAdapter extends RecyclerView.Adapter<MyBackupListHolder> {

    private Context mcontext;
    private ArrayList<MyBackupList> itemList;
    /**
     * These two fields hand one pending deletion from the confirm button to DeleteTask; starting
     * another deletion overwrites them.
     */
    private File deleteFilename;
    private int deletePosition;

    public SDCardBackupListAdapter(Context mcontext, ArrayList<MyBackupList> itemList) {
        this.itemList = itemList;
        this.mcontext = mcontext;
    }

    @Override
    public MyBackupListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root's layout_ attributes are not applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_backup_list, null);
        return new MyBackupListHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyBackupListHolder holder, final int position) {
        // The row click reuses this formatter for the RestoreDate extra, so the extra matches the
        // text shown in the row.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        holder.tDate.setText(dateFormat.format(itemList.get(position).getFolderDate()));

        holder.iDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The index is read when the icon is tapped, not from the bind-time position, so
                // rows that shifted after earlier removals resolve to their current index.
                final int selectedPosition = holder.getAdapterPosition();
                new AlertDialog.Builder(mcontext, R.style.AlertDialog).setTitle(R.string.app_name).setCancelable(false)
                        .setMessage("Do you want to delete backup?")
                        .setPositiveButton("delete", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The file and index are copied into fields here because
                                // DeleteTask takes no arguments.
                                deleteFilename = new File(itemList.get(selectedPosition).getBackupFilepath());
                                deletePosition = selectedPosition;
                                new DeleteTask().execute();
                            }
                        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();}
        });

        holder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                int selectedPosition = holder.getAdapterPosition();
                // Restore input travels through static AppHelper fields, and only the source tag
                // and date go in the Intent.
                AppHelper.select_act="my_backup";
                AppHelper.restore = itemList.get(selectedPosition).getBackupFolderList();
                Intent i=new Intent(mcontext,RestoreActivity.class);
                i.putExtra("RestoreFrom","SDCard");
                i.putExtra("RestoreDate",dateFormat.format(itemList.get(selectedPosition).getFolderDate()));
                mcontext.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread, so the list is changed only after the deletion finishes. deleted stays false unless
     * deleteDirectory returns normally.
     */
    class DeleteTask extends AsyncTask<Void, Void, Void> {
        Dialog dialog;
        RotateLoading rotateLoading;
        boolean deleted;

        @Override
        protected void onPreExecute() {
            // The dialog is not cancelable, so the user cannot dismiss the spinner while the
            // folder is being removed.
            dialog = new Dialog(mcontext);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_progress_dialog);
            rotateLoading=dialog.findViewById(R.id.rotateloading);
            dialog.show();
            rotateLoading.start();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Removes the folder and all its contents. An IOException is only logged, and
                // onPostExecute then keeps the row.
                FileUtils.deleteDirectory(deleteFilename);
                deleted = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // A backup that could not be deleted keeps its row and shows the failure.
            if (!deleted) {
                Toast.makeText(mcontext, "Something went wrong!", Toast.LENGTH_SHORT).show();
                rotateLoading.stop();
                dialog.dismiss();
                return;
            }

            // dialog is always set in onPreExecute, which runs before this.
            if (dialog != null) {

                // The item is removed before notifying, and the range rebind then refreshes the
                // rows after it. For example, removing index 2 of 5 leaves 4 items, and rows 2
                // onward are rebound.
                itemList.remove(deletePosition);
                notifyItemRemoved(deletePosition);
                notifyItemRangeChanged(deletePosition,getItemCount());
                // textViewEmptyList is a static view on the activity; it is shown once the last
                // backup is gone and hidden otherwise.
                if (itemList.size()==0){
                    SDCardBackupListActivity.textViewEmptyList.setVisibility(View.VISIBLE);
                }
                else if(itemList.size()>0){
                    SDCardBackupListActivity.textViewEmptyList.setVisibility(View.INVISIBLE);
                }
                Toast.makeText(mcontext, "Backup deleted successfully!", Toast.LENGTH_SHORT).show();
                rotateLoading.stop();
                dialog.dismiss();
            }
        }
    }

}
