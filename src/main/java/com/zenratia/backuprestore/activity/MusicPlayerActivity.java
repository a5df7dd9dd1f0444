/*
 * A MediaPlayer is created and prepared synchronously in onCreate, then started at once. The
 * button toggles between pause and resume, and its label names the next action. The player lives
 * as long as the activity and is released in onDestroy.
 */
package com.zenratia.backuprestore.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenratia.backuprestore.R;

import java.io.File;

/**
 * Plays one audio file, given by the "absolutepath" extra, and shows its name. Back stops it.
 */
public class MusicPlayerActivity extends AppCompatActivity {

    TextView tv_music_name;
    Button btn_play_pause;
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);

        // filePath must be non-null, since it serves both as the displayed name and as the
        // player's data source.
        String filePath = getIntent().getStringExtra("absolutepath");

        tv_music_name = findViewById(R.id.tv_music_name);
        btn_play_pause = findViewById(R.id.btn_play_pause);
        tv_music_name.setText(new File(filePath).getName());

        mediaPlayer = new MediaPlayer();
        // When playback ends the label returns to play; pressing it then calls start again, which
        // plays from the beginning.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                btn_play_pause.setText(R.string.music_play);
            }
        });
        try {
            mediaPlayer.setDataSource(filePath);
            // prepare blocks until the file is ready, so an unreadable or unsupported file fails
            // here and lands in the catch.
            mediaPlayer.prepare();
            mediaPlayer.start();
            btn_play_pause.setText(R.string.music_pause);
        } catch (Exception e) {
            e.printStackTrace();
            // With the button disabled, the click listener never calls start or pause on a player
            // that was never prepared.
            btn_play_pause.setEnabled(false);
        }

        btn_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    btn_play_pause.setText(R.string.music_play);
                } else {
                    mediaPlayer.start();
                    btn_play_pause.setText(R.string.music_pause);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Stopping before leaving ends the sound at once; onDestroy then releases the player.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }
}
