/*
 * Lists backups kept in phone memory, one dated row each, and lets the user open a backup to
 * restore it or delete it. Delete asks for confirmation, stores the target folder and row in
 * fields, then runs DeleteTask, which removes the folder tree off the UI thread behind a
 * non-cancelable spinner and drops the row only if the folder no longer exists afterwards. Opening
 * a row passes its folder list through static AppHelper fields and its date through Intent extras
 * to RestoreActivity.
 */
package com.zenratia.backuprestore.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.activity.PhoneMemoryBackupListActivity;
import com.zenratia.backuprestore.activity.RestoreActivity;
import com.zenratia.backuprestore.classes.AppHelper;
import com.zenratia.backuprestore.classes.ItemClickListener;
import com.zenratia.backuprestore.classes.MyBackupList;
import com.zenratia.backuprestore.classes.MyBackupListHolder;
import com.victor.loading.rotate.RotateLoading;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class PhoneMemoryBackupListAdapter extends RecyclerView.Adapter<MyBackupListHolder> {

    private ArrayList<MyBackupList> itemList;
    private Context mcontext;
    /**
     * These carry the target from the confirm click to DeleteTask: they are set just before
     * execute() and read again in onPostExecute.
     */
    private File deleteFilename = null;
    private int deletePosition;

    public PhoneMemoryBackupListAdapter(Context context, ArrayList<MyBackupList> itemList) {
        this.itemList = itemList;
        this.mcontext = context;
    }

    @Override
    public MyBackupListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_backup_list, null);
        return new MyBackupListHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(final MyBackupListHolder holder, final int position) {

        // Day-month-year with two-digit day and month and a four-digit year; the same formatter
        // builds the RestoreDate extra, so the restore screen receives the text shown in the row.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        holder.tDate.setText(dateFormat.format(itemList.get(position).getFolderDate()));

        holder.iDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Read at click time rather than using the bound position, because removals shift
                // the rows after it.
                final int selectedPosition = holder.getAdapterPosition();
                final Dialog conform_dialog = new Dialog(mcontext, R.style.TransparentBackground);
                conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                conform_dialog.setContentView(R.layout.dialog_delete);
                Button btnYes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
                Button btnNo = conform_dialog.findViewById(R.id.dialog_conform_btn_no);

                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        conform_dialog.dismiss();
                        // The backup's path is resolved only once the user confirms.
                        deleteFilename = new File(itemList.get(selectedPosition).getBackupFilepath());
                        deletePosition = selectedPosition;
                        new DeleteTask().execute();
                    }
                });

                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        conform_dialog.dismiss();
                    }
                });
                conform_dialog.show();
            }
        });

        holder.setItemClickListener(new ItemClickListener() {
            @Override

            public void onItemClick(View view, int pos)
            {
                int selectedPosition = holder.getAdapterPosition();
                // The static fields are set before startActivity so that RestoreActivity can read
                // them when it starts.
                AppHelper.select_act = "my_backup";
                AppHelper.restore= itemList.get(selectedPosition).getBackupFolderList();
                Intent intent=new Intent(mcontext, RestoreActivity.class);
                // The extras tell RestoreActivity where the backup comes from and which date text
                // to use.
                intent.putExtra("RestoreFrom","PhoneMemory");
                intent.putExtra("RestoreDate",dateFormat.format(itemList.get(selectedPosition).getFolderDate()));
                mcontext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


    /**
     * An inner class, so the task can reach the context, the delete fields and the adapter's
     * notify methods.
     */
    class DeleteTask extends AsyncTask<Void, Void, Void>
    {
        Dialog dialog;
        RotateLoading rotateLoading;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            dialog = new Dialog(mcontext);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cannot be cancelled while deletion runs; both branches of onPostExecute stop the
            // spinner and dismiss the dialog.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_progress_dialog);
            rotateLoading =dialog.findViewById(R.id.rotateloading);
            dialog.show();
            rotateLoading.start();
        }

        @Override
        protected Void doInBackground(Void... voids)
        {
            // Runs off the UI thread. Individual delete results are ignored, so success is judged
            // afterwards by whether the folder still exists.
            DeleteRecursive(deleteFilename);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);
            // dialog is always set in onPreExecute. A backup still on disk keeps its row and shows
            // the failure.
            if (dialog != null && deleteFilename.exists())
            {
                Toast.makeText(mcontext, "Something went wrong!", Toast.LENGTH_SHORT).show();
                rotateLoading.stop();
                dialog.dismiss();
            }
            else if (dialog != null)
            {
                // The row is removed only once the backup folder is gone.
                itemList.remove(deletePosition);
                notifyItemRemoved(deletePosition);
                // Rebinds the rows from the removed position onward so that their holders pick up
                // the shifted positions.
                notifyItemRangeChanged(deletePosition, getItemCount());
                if (itemList.size() == 0)
                {
                    // Static view owned by PhoneMemoryBackupListActivity, so that activity must
                    // have set it before a delete finishes.
                    PhoneMemoryBackupListActivity.textViewEmptyList.setVisibility(View.VISIBLE);
                }
                else if (itemList.size()>0)
                {
                    PhoneMemoryBackupListActivity.textViewEmptyList.setVisibility(View.INVISIBLE);
                }
                Toast.makeText(mcontext,"Backup deleted successfully!", Toast.LENGTH_SHORT).show();

                rotateLoading.stop();
                dialog.dismiss();
            }

        }
    }

    /**
     * Depth-first removal: files are deleted, subfolders are recursed into, and the folder itself
     * goes last because a non-empty directory cannot be deleted. For backup/a.vcf and
     * backup/sub/b.vcf, the order is a.vcf, b.vcf, sub, backup; a plain file skips the loop and is
     * deleted directly.
     */
    private void DeleteRecursive(File folderData) {

        if (folderData.isDirectory())
        {
            String[] children = folderData.list();
            for (int i = 0; i < children.length; i++)
            {
                File child = new File(folderData, children[i]);
                if (child.isDirectory())
                {
                    DeleteRecursive(child);
                }
                else
                {
                    child.delete();
                }
            }
        }
        // The result is ignored here; DeleteTask checks exists() instead.
        folderData.delete();
    }
}
