/*
 * Opens the chosen video in a MediaPlayer that draws on a SurfaceView. The player is prepared and
 * started in onCreate, while the surface callbacks attach and detach its display as the surface
 * comes and goes. The equalizer dialog is made on first tap and kept. onDestroy releases it before
 * the player whose audio session it uses.
 */
package com.fenneria.hdvideoplayerallformat;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenneria.hdvideoplayerallformat.Utiles.CommonUtilities;
import com.fenneria.hdvideoplayerallformat.dialog.EqualizerDialog;
import com.fenneria.hdvideoplayerallformat.modul.video_l;

import java.io.IOException;

/**
 * Plays the video at the "position" extra of CommonUtilities.Playvideo_list.
 */
public class play extends AppCompatActivity {

    /**
     * The player of the video on screen. EqualizerDialog works on its audio session.
     */
    public static MediaPlayer player;
    /**
     * One equalizer dialog, and so one equalizer, for the whole playback.
     */
    private EqualizerDialog equalizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // The position defaults to 0 when the extra is missing. A position past the end of the
        // list throws IndexOutOfBoundsException.
        video_l video = CommonUtilities.Playvideo_list.get(getIntent().getIntExtra("position", 0));
        setTitle(video.getTxt_video_name());

        // Each new screen puts a fresh player in the static field, replacing the reference the
        // previous screen left there.
        player = new MediaPlayer();
        SurfaceView surface = findViewById(R.id.surface);
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setDisplay(null);
            }
        });
        try {
            player.setDataSource(video.getPath());
            // prepare is synchronous, so start can follow at once. On an IOException the error is
            // only printed and the player is left unstarted.
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        findViewById(R.id.equalizer).setOnClickListener(v -> {
            // The dialog is built lazily and then reused, so reopening it keeps the same equalizer
            // instead of making another.
            if (equalizer == null)
                equalizer = new EqualizerDialog(this);
            equalizer.show();
        });
    }

    @Override
    protected void onDestroy() {
        // The equalizer is released first, while the player it works on still exists.
        if (equalizer != null)
            equalizer.release();
        player.release();
        super.onDestroy();
    }
}
