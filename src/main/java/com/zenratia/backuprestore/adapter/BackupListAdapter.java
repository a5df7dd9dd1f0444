/*
 * Shows the backup categories as a checkable list and turns a tap on a row into a switch to
 * another screen. Each BackupList entry supplies a title, a size, an item count and a file list,
 * and substrings of the title choose both the row icon and which activity a tap opens. Before
 * starting an activity the adapter stores the entry's file list in the static AppHelper.filelist,
 * because the intent carries only the title. Checkbox states are kept in a SparseBooleanArray
 * keyed by position, and getCheckedItems turns them back into titles.
 */
package com.zenratia.backuprestore.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.activity.BackupVCFListActivity;
import com.zenratia.backuprestore.activity.CsvFilesActivity;
import com.zenratia.backuprestore.activity.FileListActivity;
import com.zenratia.backuprestore.activity.RestoreAppListActivity;
import com.zenratia.backuprestore.activity.SelectAppListActivity;
import com.zenratia.backuprestore.classes.AppHelper;
import com.zenratia.backuprestore.classes.BackupList;
import com.zenratia.backuprestore.classes.BackupListHolder;
import com.zenratia.backuprestore.classes.ItemClickListener;

import java.util.ArrayList;

public class BackupListAdapter extends RecyclerView.Adapter<BackupListHolder> {

    /**
     * Rows are bound and clicked by index into this list, and getCheckedItems walks the same
     * indices, so checked states follow positions, not entries: if entries move, the checks stay
     * at their old indices.
     */
    private ArrayList<BackupList> array_data;
    private Context mContext;
    /**
     * Holds the checked state for each adapter position; a key that was never set reads as false,
     * so every row starts unchecked.
     */
    private SparseBooleanArray mSparseBooleanArray;

    public BackupListAdapter(Context context, ArrayList<BackupList> arrayList) {
        this.array_data = arrayList;
        mContext = context;
        mSparseBooleanArray = new SparseBooleanArray();
    }

    @NonNull
    @Override
    public BackupListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // No parent is passed, so the layout_ attributes on the XML root are not applied, and
        // RecyclerView supplies default layout parameters when it attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backup_list, null);
        BackupListHolder listHolder = new BackupListHolder(view);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(BackupListHolder holder, int position) {

        holder.tTitle.setText(array_data.get(position).getbTitle());

        // A size of exactly "-" is a placeholder and is shown bare; any other value gets a prefix,
        // so "12 MB" is shown as "Size: 12 MB".
        if (array_data.get(position).getbSize().equals("-")) {

            holder.tSize.setText(array_data.get(position).getbSize());

        } else if (!array_data.get(position).getbSize().equals("-")) {

            holder.tSize.setText("Size: " + array_data.get(position).getbSize());

        }

        if (array_data.get(position).getbItems().equals("-")) {

            holder.tItems.setText(array_data.get(position).getbItems());

        } else if(!array_data.get(position).getbItems().equals("-")) {

            holder.tItems.setText(array_data.get(position).getbItems());
        }

        //..........set Icon.....................

        if (array_data.get(position).getbTitle().contains("Videos")) {

            // Titles are matched by substring in this order, so a title containing both "Videos"
            // and "Files" gets the videos icon; a title matching none of the six keeps whatever
            // image the recycled holder last showed.
            holder.iItem.setImageResource(R.drawable.videos_icon);

        } else if (array_data.get(position).getbTitle().contains("Images")) {

            holder.iItem.setImageResource(R.drawable.images_icon);

        } else if (array_data.get(position).getbTitle().contains("Audios")) {

            holder.iItem.setImageResource(R.drawable.audios_icon);

        } else if (array_data.get(position).getbTitle().contains("Files")) {

            holder.iItem.setImageResource(R.drawable.other_files_icon);

        } else if (array_data.get(position).getbTitle().contains("Apps")) {

            holder.iItem.setImageResource(R.drawable.apps_icon);

        } else if (array_data.get(position).getbTitle().contains("Contacts")) {

            holder.iItem.setImageResource(R.drawable.contacts_icon);
        }

        //..............checkbox config........................
        holder.checkBoxSelectsingle.setTag(position);
        // The tag is set before setChecked. setChecked may fire the listener still attached from
        // an earlier bind of this recycled holder, and that shared listener then reads the new tag
        // and writes back the value it just read, so the array stays unchanged.
        holder.checkBoxSelectsingle.setChecked(mSparseBooleanArray.get(position));
        // One listener instance serves every row and tells rows apart only through the Integer tag
        // set above.
        holder.checkBoxSelectsingle.setOnCheckedChangeListener(mCheckedChangeListener);

        // A new click listener is attached on every bind, and it reads the position at click time
        // through getAdapterPosition rather than using the bound position.
        holder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                //view item............................................................................

                int p = holder.getAdapterPosition();

                // Entries with a non-empty file list go to viewing or restore screens, and entries
                // whose list is null or empty fall to the else branch. For example, an "Apps"
                // entry with three files opens RestoreAppListActivity, while with none it opens
                // SelectAppListActivity.
                if (array_data.get(p).getBackupFilesList() != null && array_data.get(p).getBackupFilesList().size() > 0) {
                    // media lists (videos, images, audios, files) open the file list
                    boolean isMediaList = true;
                    // This block only sorts the entry: the four media titles leave isMediaList
                    // true, and any other title clears it and is routed below by "Apps" or
                    // "Contacts"; a title matching none of these does nothing on tap.
                    if (array_data.get(p).getbTitle().contains("Videos")) {

                        holder.iItem.setImageResource(R.drawable.videos_icon);

                    } else if (array_data.get(p).getbTitle().contains("Images")) {

                        holder.iItem.setImageResource(R.drawable.images_icon);

                    } else if (array_data.get(p).getbTitle().contains("Audios")) {

                        holder.iItem.setImageResource(R.drawable.audios_icon);

                    } else if (array_data.get(p).getbTitle().contains("Files")) {

                        holder.iItem.setImageResource(R.drawable.other_files_icon);

                    } else {
                        isMediaList = false;

                    }

                    if (isMediaList) {

                        // The intent carries only the title, so the list travels through the
                        // static field, which every tap overwrites; it is assigned before
                        // startActivity.
                        AppHelper.filelist = array_data.get(p).getBackupFilesList();

                        if (AppHelper.filelist != null) {
                            if (AppHelper.filelist.size() > 0) {

                                Intent listIntent = new Intent(mContext, FileListActivity.class);
                                listIntent.putExtra("ListTitle", array_data.get(p).getbTitle());
                                mContext.startActivity(listIntent);

                            } else {
                                Toast.makeText(mContext, "No Files available!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    } else if (array_data.get(p).getbTitle().contains("Apps")) {

                        AppHelper.filelist = array_data.get(p).getBackupFilesList();

                        // Apps that have saved files open the restore screen, and the list is not
                        // checked again here because the enclosing test already required at least
                        // one file.
                        Intent listIntent = new Intent(mContext, RestoreAppListActivity.class);
                        listIntent.putExtra("ListTitle", array_data.get(p).getbTitle());
                        mContext.startActivity(listIntent);

                    } else if (array_data.get(p).getbTitle().contains("Contacts")) {


                        // AppHelper.from_backup picks the contacts screen: true opens
                        // CsvFilesActivity with the title under "ListTitle", and false opens
                        // BackupVCFListActivity with the title under "VCF_FILE".
                        if (AppHelper.from_backup) {

                            AppHelper.filelist = array_data.get(p).getBackupFilesList();

                            if (AppHelper.filelist != null) {
                                if (AppHelper.filelist.size() > 0) {

                                    Intent listIntent = new Intent(mContext, CsvFilesActivity.class);
                                    listIntent.putExtra("ListTitle", array_data.get(p).getbTitle());
                                    mContext.startActivity(listIntent);

                                } else {
                                    Toast.makeText(mContext, "No Contacts available!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            AppHelper.filelist = array_data.get(p).getBackupFilesList();

                            if (AppHelper.filelist != null) {
                                if (AppHelper.filelist.size() > 0) {

                                    Intent listIntent = new Intent(mContext, BackupVCFListActivity.class);
                                    listIntent.putExtra("VCF_FILE", array_data.get(p).getbTitle());
                                    mContext.startActivity(listIntent);

                                } else {
                                    Toast.makeText(mContext, "No Contacts available!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                } else {

                    // For a null or empty file list only Apps, Contacts and Videos are handled.
                    // Apps always opens SelectAppListActivity, even with a null list, while
                    // Contacts and Videos show "Something went wrong!" for a null list and a "No …
                    // available!" toast for an empty one. Images, Audios and Files titles do
                    // nothing.
                    if (array_data.get(p).getbTitle().contains("Apps")) {

                        AppHelper.filelist = array_data.get(p).getBackupFilesList();

                        Intent listIntent = new Intent(mContext, SelectAppListActivity.class);
                        listIntent.putExtra("ListTitle", array_data.get(p).getbTitle());
                        mContext.startActivity(listIntent);

                    } else if (array_data.get(p).getbTitle().contains("Contacts")) {

                        if (AppHelper.from_backup) {

                            AppHelper.filelist = array_data.get(p).getBackupFilesList();

                            if (AppHelper.filelist != null) {
                                if (AppHelper.filelist.size() > 0) {

                                    Intent listIntent = new Intent(mContext, CsvFilesActivity.class);
                                    listIntent.putExtra("ListTitle", array_data.get(p).getbTitle());
                                    mContext.startActivity(listIntent);

                                } else {
                                    Toast.makeText(mContext, "No Contacts available!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            AppHelper.filelist = array_data.get(p).getBackupFilesList();

                            if (AppHelper.filelist != null) {
                                if (AppHelper.filelist.size() > 0) {

                                    Intent listIntent = new Intent(mContext, BackupVCFListActivity.class);
                                    listIntent.putExtra("VCF_FILE", array_data.get(p).getbTitle());
                                    mContext.startActivity(listIntent);

                                } else {
                                    Toast.makeText(mContext, "No Contacts available!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (array_data.get(p).getbTitle().contains("Videos")) {

                        AppHelper.filelist = array_data.get(p).getBackupFilesList();

                        if (AppHelper.filelist != null) {
                            if (AppHelper.filelist.size() > 0) {

                                Intent listIntent = new Intent(mContext, FileListActivity.class);
                                listIntent.putExtra("ListTitle", array_data.get(p).getbTitle());
                                mContext.startActivity(listIntent);

                            } else {
                                Toast.makeText(mContext, "No Videos available!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shared by all rows, this listener records the new state under the position stored in the
     * button's tag; the Integer cast depends on onBindViewHolder tagging each button before
     * attaching the listener.
     */
    CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            mSparseBooleanArray.put((Integer) buttonView.getTag(), isChecked);

        }
    };

    @Override
    public int getItemCount() {
        return array_data.size();
    }

    /**
     * Returns the titles of the checked rows in list order by testing each index from 0 to size-1
     * against the sparse array. Indices that were never toggled count as unchecked, and an empty
     * list gives an empty result.
     */
    public ArrayList<String> getCheckedItems() {

        ArrayList<String> checkedTitles = new ArrayList<String>();

        for (int i = 0; i < array_data.size(); i++) {
            if (mSparseBooleanArray.get(i)) {

                checkedTitles.add(array_data.get(i).getbTitle());
            }
        }

        return checkedTitles;
    }
}
