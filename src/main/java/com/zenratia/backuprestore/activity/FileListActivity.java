/*
 * Shows the shared AppHelper.filelist as a two-column grid and opens a matching preview screen
 * when an item is tapped. The title comes from the "ListTitle" intent extra, and onCreate copies
 * it into the static AppHelper.app_from. The tap handler later reads that value to choose an
 * image, video, audio or document preview, passing the path and its grid position. The list is
 * read directly from AppHelper.filelist, so the caller must fill it before starting this screen.
 * onResume refreshes the adapter and shows a banner only while the list is non-empty, and both
 * exits go through BackScreen.
 */
package com.zenratia.backuprestore.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.RecyclerItemClickListener;
import com.zenratia.backuprestore.adapter.FileListAdapter;
import com.zenratia.backuprestore.appads.AdNetworkClass;
import com.zenratia.backuprestore.classes.AppHelper;

public class FileListActivity extends AppCompatActivity {

    ImageView back_img;
    TextView textViewTitle,txt_no_files;
    RecyclerView recyclerViewFileList;
    FileListAdapter fileListAdapter;
    Animation push_animation;

    /**
     * Static handle to the most recently created instance; it is assigned in onCreate and never
     * cleared in this class.
     */
    public static Activity file_list_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        // Animation...
        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        // The flag is set to true here on entry and again by BackScreen on exit.
        EUGeneralHelper.is_show_open_ad = true;
        file_list_activity = this;

        txt_no_files = findViewById(R.id.no_file_saved);
        txt_no_files.setVisibility(View.GONE);
        textViewTitle = findViewById(R.id.textview_title);
        recyclerViewFileList = findViewById(R.id.recyclerview_filedata);

        // back button press...
        back_img = findViewById(R.id.img_back);
        back_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });

        textViewTitle.setText(getIntent().getStringExtra("ListTitle"));
        // If the caller leaves out the "ListTitle" extra, listTitle is null and the first equals
        // call below throws a NullPointerException.
        String listTitle = getIntent().getStringExtra("ListTitle");
        // Only these seven exact titles are copied into app_from; any other title leaves the value
        // from the previous screen in place, and taps then act on that older category.
        if (listTitle.equals("Images")) {
            AppHelper.app_from = "Images";
        } else if (listTitle.equals("Videos")) {
            AppHelper.app_from = "Videos";
        } else if (listTitle.equals("Audios")) {
            AppHelper.app_from = "Audios";
        } else if (listTitle.equals("Files")) {
            AppHelper.app_from = "Files";
        } else if (listTitle.equals("Apps")) {
            AppHelper.app_from = "Apps";
        } else if (listTitle.equals("Contacts")) {
            AppHelper.app_from = "Contacts";
        } else if (listTitle.equals("Call Logs")) {
            AppHelper.app_from = "Call Logs";
        }

        // The second argument is the span count, so items are laid out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerViewFileList.setLayoutManager(layoutManager);
        // The adapter and the tap handler both index AppHelper.filelist, so a grid position maps
        // directly to a path in that list.
        fileListAdapter = new FileListAdapter(this, AppHelper.filelist);
        recyclerViewFileList.setAdapter(fileListAdapter);

        recyclerViewFileList.addOnItemTouchListener(
                new RecyclerItemClickListener(this, recyclerViewFileList, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                        // Any exception while opening a preview, such as a position no longer in
                        // the list, is caught and printed here, so the tap does nothing instead of
                        // crashing.
                        try{
                            view.startAnimation(push_animation);
                            // Only Images, Videos, Audios and Files open a preview; for Apps,
                            // Contacts and Call Logs a tap only plays the push animation.
                            if (AppHelper.app_from.equals("Images")) {
                                String filePath = AppHelper.filelist.get(position);
                                Intent intent_image = new Intent(FileListActivity.this, PrivateImagePreviewActivity.class);
                                intent_image.putExtra("filePath", filePath);
                                intent_image.putExtra("position_", position);
                                startActivity(intent_image);

                            }else if(AppHelper.app_from.equals("Videos")){
                                String filePath = AppHelper.filelist.get(position);
                                // endsWith is case-sensitive, so "clip.mp4" opens the player but
                                // "CLIP.MP4" or a .webm file does nothing.
                                if (filePath.endsWith(".mp4") || filePath.endsWith(".3gp") || filePath.endsWith(".mkv")) {
                                    Intent intent_video = new Intent(FileListActivity.this, PrivateVideoPlayActivity.class);
                                    intent_video.putExtra("absolutepath", filePath);
                                    intent_video.putExtra("position_", position);
                                    intent_video.putExtra("isprivate", true);
                                    startActivity(intent_video);
                                }
                            }else if(AppHelper.app_from.equals("Audios")){
                                String filePath = AppHelper.filelist.get(position);
                                // The same case-sensitive suffix test applies here: "song.flac"
                                // opens the music player, while "song.FLAC" or ".opus" files are
                                // ignored.
                                if (filePath.endsWith(".mp3") || filePath.endsWith(".aac") || filePath.endsWith(".amr") || filePath.endsWith(".m4a") || filePath.endsWith(".ogg") || filePath.endsWith(".wav") || filePath.endsWith(".flac")) {
                                    Intent intent_audio = new Intent(FileListActivity.this, MusicPlayerActivity.class);
                                    intent_audio.putExtra("absolutepath", filePath);
                                    intent_audio.putExtra("position_", position);
                                    intent_audio.putExtra("isprivate", true);
                                    startActivity(intent_audio);
                                }
                            }else if(AppHelper.app_from.equals("Files")) {
                                String filePath = AppHelper.filelist.get(position);
                                Intent intent_file = new Intent(FileListActivity.this, DocumentsPreviewActivity.class);
                                intent_file.putExtra("filePath",filePath);
                                intent_file.putExtra("position_", position);
                                startActivity(intent_file);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
        // The empty-list message is decided once, when the screen is created; onResume refreshes
        // the grid but does not update this text.
        if(AppHelper.filelist.size()>0){
            txt_no_files.setVisibility(View.GONE);
        }else{
            txt_no_files.setVisibility(View.VISIBLE);
        }
    }

    // ADS Functions...
    @Override
    public void onResume() {
        super.onResume();
        // A preview may have deleted a file from the list.
        fileListAdapter.notifyDataSetChanged();
        // The banner is requested only while the list has entries; an empty list hides the ad
        // container through AdNetworkClass instead.
        if(AppHelper.filelist.size()>0){
            AdMobConsent();
        }
        else{
            AdNetworkClass.HideAdLayout(findViewById(R.id.ad_layout));
        }
    }

    /**
     * No consent check happens here; the method only forwards to LoadBannerAd.
     */
    private void AdMobConsent() {
        // Banner ads...
        LoadBannerAd();
    }
    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(this, findViewById(R.id.ad_layout));
    }

    // back press...
    @Override
    public void onBackPressed(){
        // Both the back arrow and the system back key arrive here; the default handling runs
        // first, then BackScreen.
        super.onBackPressed();
        BackScreen();
    }

    private void BackScreen()
    {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        // Passing 0 for both animations right after finish turns off the exit transition.
        overridePendingTransition(0,0);
    }

}
