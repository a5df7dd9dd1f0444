/*
 * Finds vCard files saved for a restore and shows their paths in a three-column grid. The folder
 * is Contacts under the public Downloads directory, inside a subfolder named by app_name_ and
 * AppHelper.Restore_date, and it is created if it does not exist. A recursive search appends every
 * matching file path to a static list, which the VCFFilesAdapter then displays.
 */
package com.zenratia.backuprestore.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.adapter.VCFFilesAdapter;
import com.zenratia.backuprestore.classes.AppHelper;

import java.io.File;
import java.util.ArrayList;

public class CsvFilesActivity extends AppCompatActivity {

    static File vcf_file;
    static TextView no_file_saved;
    static RecyclerView rv_vcf_files;
    RecyclerView rv_vcflist;
    static VCFFilesAdapter vcf_files_adapter;
    static ArrayList<String> array_vcf_files;

    Animation push_animation;
    ImageView img_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_csv_files);

        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                onBackPressed();
            }
        });

        rv_vcflist = (RecyclerView)findViewById(R.id.rv_vcflist);

        no_file_saved = (TextView)findViewById(R.id.no_file_saved);
        // Uses the same view id as rv_vcflist, so both fields refer to the one RecyclerView.
        rv_vcf_files = (RecyclerView)findViewById(R.id.rv_vcflist);
        // A fresh list is made before the search because SearchVCFDir appends to this static
        // field, and a list kept from an earlier launch would show files twice.
        array_vcf_files = new ArrayList<String>();

        vcf_file = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + File.separator + getResources().getString(R.string.app_name_)
                + "/"+ AppHelper.Restore_date+"/Contacts");

        if (!vcf_file.exists()) {

            vcf_file.mkdirs();
        }

        SearchVCFDir(vcf_file);

        rv_vcf_files.setLayoutManager(new GridLayoutManager(this, 3));
        vcf_files_adapter = new VCFFilesAdapter(CsvFilesActivity.this, array_vcf_files);
        rv_vcf_files.setAdapter(vcf_files_adapter);
    }

    /**
     * Walks the tree depth first, adding paths that end in ".vcf"; the match is case-sensitive, so
     * "list.VCF" is skipped. listFiles returns null for an unreadable or missing folder, which is
     * skipped. The return value is the folder passed in; the results are only in array_vcf_files.
     */
    public static File SearchVCFDir(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    SearchVCFDir(files[i]);
                } else {
                    if (files[i].getName().endsWith(".vcf")) {
                        array_vcf_files.add(files[i].getPath());
                    }
                }
            }
        }
        return directory;
    }
}
