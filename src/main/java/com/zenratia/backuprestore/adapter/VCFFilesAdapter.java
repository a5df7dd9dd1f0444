/*
 * Lists VCF file paths, showing each file's name in a card, with a per-row menu to open, share or
 * delete the file. The menu button opens an option dialog that shows the full path. Open starts
 * ConvertedVCFActivity with the path as the VCF_FILE extra. Share sends an ACTION_SEND chooser
 * with a FileProvider content URI. Delete goes through a second confirmation dialog that removes
 * the file from disk and from arrData. The adapter-wide file field is rewritten on every bind and
 * on every menu tap, and the open and share handlers read it when they are clicked. The static val
 * is set to 1 whenever a card is tapped.
 */
package com.zenratia.backuprestore.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.activity.ConvertedVCFActivity;

import java.io.File;
import java.util.ArrayList;

public class VCFFilesAdapter extends RecyclerView.Adapter<VCFFilesAdapter.VCFFileHolder> {


    Context context;
    ArrayList<String> arrData;
    /**
     * Shared by all rows, so it holds whichever path was last bound or last selected through a
     * menu.
     */
    File file;
    /**
     * Reloaded on every bind, so handlers use the most recently loaded instance.
     */
    Animation push_animation;
    /**
     * Public and static, so it is visible outside the adapter; this class sets it to 1 on a card
     * tap and never resets it.
     */
    public static int val=0;

    public VCFFilesAdapter(Context context, ArrayList<String> arrData) {
        this.context = context;
        this.arrData = arrData;
    }

    @NonNull
    @Override
    public VCFFileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_vcf_view, parent, false);
        return new VCFFileHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VCFFileHolder holder, int position) {
        push_animation = AnimationUtils.loadAnimation(context, R.anim.view_push);
        // Used here only to derive the displayed name; the click handlers reload the path
        // themselves.
        file = new File(arrData.get(position).toString());

        holder.tv_vcfname.setText(file.getName());
        // The bind position is stored as a view tag so the click handlers can recover which row
        // was tapped.
        holder.rl_vcf.setTag(position);
        holder.rl_menu.setTag(position);
        holder.rl_vcf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = (int) v.getTag();
                val=1;
            }
        });

        holder.rl_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                v.startAnimation(push_animation);
                int i = (int) v.getTag();
                // The field is re-pointed at the tapped row's path because later binds may have
                // overwritten it since this row was bound.
                file = new File(arrData.get(i).toString());

                final Dialog dialog_option = new Dialog(context);
                dialog_option.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog_option.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_option.setContentView(R.layout.dialog_option_vcf);
                TextView fpath = (TextView) dialog_option.findViewById(R.id.file_path);
                RelativeLayout rl_open = (RelativeLayout) dialog_option.findViewById(R.id.option_dialog_rel_open);
                RelativeLayout rl_share = (RelativeLayout) dialog_option.findViewById(R.id.vcf_option_dialog_rel_share);
                RelativeLayout rl_delete = (RelativeLayout) dialog_option.findViewById(R.id.vcf_option_dialog_rel_delete);
                // The dialog shows the absolute path of the file chosen by the menu tap.
                fpath.setText("File Path : " + file.getAbsolutePath().toString());
                rl_open.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // animates the menu button that opened this dialog
                        v.startAnimation(push_animation);
                        context.startActivity(new Intent(context, ConvertedVCFActivity.class).putExtra("VCF_FILE", file.getAbsolutePath()));
                        dialog_option.dismiss();
                    }
                });

                rl_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(push_animation);
                        // Installing a policy built from an empty builder replaces the
                        // process-wide VM policy with one that has no checks enabled.
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());

                        // Round-trips the file through its string form to get a trimmed absolute
                        // path.
                        String filePath = new File(file + "").getAbsolutePath().trim();
                        final File fileWithinMyDir = new File(filePath);

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("vnd.android.cursor.dir/email");

                        // The content URI's authority is the package name plus ".provider";
                        // getUriForFile throws IllegalArgumentException if the path lies outside
                        // that provider's configured paths.
                        Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", fileWithinMyDir);
                        // setDataAndType replaces the type given by setType above, so the intent
                        // carries the vCard MIME type that the manifest's view filter takes.
                        intent.setDataAndType(fileUri, "text/x-vcard");
                        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");

                        context.startActivity(Intent.createChooser(intent, "Share VCF File"));
                        dialog_option.dismiss();
                    }
                });

                rl_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(push_animation);
                        dialog_option.dismiss();
                        // The option dialog is dismissed first so only the confirmation dialog
                        // remains on screen; the position passed in is this row's bind-time
                        // position.
                        ConfirmDeleteDialog(position);
                    }
                });

                dialog_option.show();
            }
        });
    }

    /**
     * Shows a yes/no dialog for the entry at position; yes deletes the file and removes the entry,
     * and no only closes the dialog.
     */
    private void ConfirmDeleteDialog(final int position) {
        final Dialog dialog_delete = new Dialog(context, R.style.TransparentBackground);
        dialog_delete.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_delete.setContentView(R.layout.dialog_conform_delete);
        TextView txt_message = (TextView) dialog_delete.findViewById(R.id.dialog_conform_txt_message);
        txt_message.setText("Are you sure you want to delete file?");
        RelativeLayout btn_yes = (RelativeLayout) dialog_delete.findViewById(R.id.rltv_btn_yes);
        RelativeLayout btn_no = (RelativeLayout) dialog_delete.findViewById(R.id.rltv_btn_no);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // The path is looked up again at confirm time from the current list contents at
                // that index.
                File tempFile = new File(arrData.get(position).toString());
                // The boolean result is ignored. The row goes from arrData, and every row is bound
                // again so the positions captured at bind time stay right.
                tempFile.delete();
                arrData.remove(position);
                notifyDataSetChanged();

                dialog_delete.dismiss();

            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                dialog_delete.dismiss();

            }
        });
        dialog_delete.show();
    }

    @Override
    public int getItemCount() {
        return arrData.size();
    }

    /**
     * Caches the row's views once at creation so binds avoid repeated findViewById calls.
     */
    public class VCFFileHolder extends RecyclerView.ViewHolder {

        TextView tv_vcfname;
        CardView rl_vcf;
        ImageView img_;
        RelativeLayout rl_menu;

        public VCFFileHolder(View itemView) {
            super(itemView);

            tv_vcfname = itemView.findViewById(R.id.tv_vcfname);
            rl_vcf = itemView.findViewById(R.id.rl_vcf);
            img_ = itemView.findViewById(R.id.img_);
            rl_menu=itemView.findViewById(R.id.rl_menu);

        }
    }
}
