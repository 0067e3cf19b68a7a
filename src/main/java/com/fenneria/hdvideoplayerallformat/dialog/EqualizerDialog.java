/*
 * Shows a dialog that drives an android.media.audiofx.Equalizer bound to the audio session of
 * play.player, using a spinner of the device's presets plus a trailing Custom entry and five seek
 * bars for band levels. onCreate calls init, which collects the label and bar views into
 * index-aligned lists and then runs setupPreset and setupEqualizer. setupPreset creates the
 * equalizer and fills the spinner, and setupEqualizer labels each band and maps its level onto a
 * bar. Dragging a bar writes the level to the equalizer and to AppPref and switches the spinner to
 * Custom. Choosing a spinner entry applies a preset or keeps the custom levels, then reruns
 * setupEqualizer so the bars follow.
 */
package com.fenneria.hdvideoplayerallformat.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenneria.hdvideoplayerallformat.R;
import com.fenneria.hdvideoplayerallformat.Utiles.AppPref;
import com.fenneria.hdvideoplayerallformat.play;

import java.util.ArrayList;
import java.util.List;

public class EqualizerDialog extends Dialog {

    public Activity activity;
    public Dialog d;
    Spinner sp;
    AppPref appPref;
    private Equalizer mEqualizer;
    ArrayList<TextView> eqTextViewList, minDbTextViewList, maxDbTextViewList;
    ArrayList<SeekBar> barList;
    private List<Short> prog;
    private boolean isFirstTime = false;
    private List<Short> presetNumbers = new ArrayList<>();
    private List<String> presetNames = new ArrayList<>();
    ListAdapter list;


    /**
     * The context is cast to Activity, so it must be one; any other Context fails here with
     * ClassCastException. The activity is later handed to the spinner adapter.
     */
    public EqualizerDialog( Context context) {
        super(context);
        this.activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_equlizer);
        appPref = new AppPref(getContext());

        // Seeds one slot per band index so setupEqualizer can overwrite entries with prog.set
        // instead of adding them; calling set on an index past the end would throw.
        prog = new ArrayList<>();
        prog.add((short) 0);
        prog.add((short) 0);
        prog.add((short) 0);
        prog.add((short) 0);
        prog.add((short) 0);
        prog.add((short) 0);

        init();



    }

    private void init() {
        // While the dialog has focus, the hardware volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        eqTextViewList = new ArrayList<>();
        minDbTextViewList = new ArrayList<>();
        maxDbTextViewList = new ArrayList<>();
        barList = new ArrayList<>();



        // Textview Id Find.........................................
        TextView eqTextView0 = findViewById(R.id.eqTextView0);
        // Each list holds its five views in band order, so index i in every list and in barList
        // belongs to equalizer band i. setupEqualizer indexes them directly with the band number.
        eqTextViewList.add(eqTextView0);

        TextView eqTextView1 = findViewById(R.id.eqTextView1);
        eqTextViewList.add(eqTextView1);

        TextView eqTextView2 = findViewById(R.id.eqTextView2);
        eqTextViewList.add(eqTextView2);

        TextView eqTextView3 = findViewById(R.id.eqTextView3);
        eqTextViewList.add(eqTextView3);

        TextView eqTextView4 = findViewById(R.id.eqTextView4);
        eqTextViewList.add(eqTextView4);

        //MinimmDB TextView Id Find..............................................

        TextView minDbTextView0 = findViewById(R.id.minDbTextView0);
        minDbTextViewList.add(minDbTextView0);

        TextView minDbTextView1 = findViewById(R.id.minDbTextView1);
        minDbTextViewList.add(minDbTextView1);

        TextView minDbTextView2 = findViewById(R.id.minDbTextView2);
        minDbTextViewList.add(minDbTextView2);

        TextView minDbTextView3 = findViewById(R.id.minDbTextView3);
        minDbTextViewList.add(minDbTextView3);

        TextView minDbTextView4 = findViewById(R.id.minDbTextView4);
        minDbTextViewList.add(minDbTextView4);

        //MaxDb Txt Id Find..........................................................

        TextView maxDbTextView0 = findViewById(R.id.maxDbTextView0);
        maxDbTextViewList.add(maxDbTextView0);

        TextView maxDbTextView1 = findViewById(R.id.maxDbTextView1);
        maxDbTextViewList.add(maxDbTextView1);

        TextView maxDbTextView2 = findViewById(R.id.maxDbTextView2);
        maxDbTextViewList.add(maxDbTextView2);

        TextView maxDbTextView3 = findViewById(R.id.maxDbTextView3);
        maxDbTextViewList.add(maxDbTextView3);

        TextView maxDbTextView4 = findViewById(R.id.maxDbTextView4);
        maxDbTextViewList.add(maxDbTextView4);

        //Seek Bar Id Find........................................................

        SeekBar bar0 = findViewById(R.id.bar0);
        barList.add(bar0);

        SeekBar bar1 = findViewById(R.id.bar1);
        barList.add(bar1);

        SeekBar bar2 = findViewById(R.id.bar2);
        barList.add(bar2);

        SeekBar bar3 = findViewById(R.id.bar3);
        barList.add(bar3);

        SeekBar bar4 = findViewById(R.id.bar4);
        barList.add(bar4);

        // setupPreset must run first: it assigns sp and list, which the bar listeners and the
        // restore step in setupEqualizer read.
        setupPreset();
        setupEqualizer();

    }

    private void setupEqualizer() {

        if (mEqualizer == null) {
            // Normally skipped, because setupPreset has already created the equalizer. Priority 0
            // with play.player's session id binds the effect to that player's output, so
            // play.player must be non-null here.
            mEqualizer = new Equalizer(0, play.player.getAudioSessionId());
            mEqualizer.setEnabled(true);
        }

        // Levels are in millibels, and bars count from zero, so a level is shown as its offset
        // above minEQLevel. A band at 300 with a minimum of -1500 shows progress 1800.
        short minEQLevel = mEqualizer.getBandLevelRange()[0];
        short maxEQLevel = mEqualizer.getBandLevelRange()[1];
        short numberOfBands = mEqualizer.getNumberOfBands();

        for (short i = 0; i < numberOfBands; i++) {

            eqTextViewList.get(i).setGravity(Gravity.CENTER_HORIZONTAL);
            // getCenterFreq returns milliHertz, so dividing by 1000 gives Hz: 60000 becomes 60 Hz,
            // and integer division drops any fraction.
            eqTextViewList.get(i).setText((mEqualizer.getCenterFreq(i) / 1000) + " Hz");

            int[] bandFreqRange = mEqualizer.getBandFreqRange(i);
            Log.e("BandFreqRange：" + i, "min;" + bandFreqRange[0] / 1000 + "Hz  Max:" + bandFreqRange[1] / 1000 + "Hz");

            final int band = i;

            // Dividing millibels by 100 gives whole decibels, so -1500 reads -15 dB and a bar over
            // -1500..1500 gets a maximum of 3000.
            minDbTextViewList.get(i).setText((minEQLevel / 100) + " dB");

            maxDbTextViewList.get(i).setText((maxEQLevel / 100) + " dB");

            //set bar max value ....................................

            barList.get(i).setMax(maxEQLevel - minEQLevel);

            int currentLevel = mEqualizer.getBandLevel(i) - minEQLevel;

            Log.e("currentLevel：" + i, currentLevel + "");

            barList.get(i).setProgress(currentLevel);
            prog.set(i, ((short) currentLevel));

            barList.get(i).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // SeekBar also reports programmatic setProgress calls here, and fromUser is
                    // not checked, so restoring the bars re-applies each level and writes it to
                    // AppPref. Adding minEQLevel maps progress back to a level: progress 1800 with
                    // a minimum of -1500 sets 300 millibels.
                    Log.e("onProgressChanged", (short) (minEQLevel + progress) + "");
                    mEqualizer.setBandLevel((short) band, (short) (minEQLevel + progress));
                    appPref.setSeekValue((short) band, (short) (progress + minEQLevel));

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Touching a bar selects the last spinner item, which setupPreset makes
                    // Custom, and marks the custom flag before the level changes.
                    sp.setSelection(list.getCount() - 1);
                    appPref.setCustom(true);

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    prog.set(band, (short) (seekBar.getProgress() + minEQLevel));

                }
            });

            // sp and list are set by setupPreset before the first call. When the dialog opened in
            // Custom mode, isFirstTime makes the bars take the levels saved in AppPref; otherwise
            // they take the offset just read into prog.
            if (sp != null && list != null) {
                if (isFirstTime) {

                    barList.get(i).setProgress(appPref.getSeekValue(i, minEQLevel));

                } else {

                    barList.get(i).setProgress(prog.get(i));

                }
            }
        }
    }

    private void setupPreset() {
        // presets are read before setupEqualizer runs, so the equalizer must exist here
        if (mEqualizer == null) {
            mEqualizer = new Equalizer(0, play.player.getAudioSessionId());
            mEqualizer.setEnabled(true);
        }

        // Preset numbers start at zero and are added in order, so spinner position p names preset
        // p. With ten presets, positions 0 to 9 are presets and position 10 is Custom.
        for (short i = 0; i < mEqualizer.getNumberOfPresets(); i++) {
            presetNumbers.add(i);
            presetNames.add(mEqualizer.getPresetName(i));
        }

        presetNames.add("Custom");

        sp = findViewById(R.id.spinner);
        list = new ListAdapter(activity, R.layout.spinner_item, presetNames);

        sp.setAdapter(list);
        // A saved custom flag reopens the dialog on Custom and sets isFirstTime, so the next
        // setupEqualizer pass restores the saved bar levels.
        if (appPref.getCustom()) {
            sp.setSelection(list.getCount() - 1);
            isFirstTime = true;
        }

        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any selection ends the first-pass restore, so later refreshes show the
                // equalizer's live levels.
                isFirstTime = false;
                if (sp.getSelectedItemPosition() != list.getCount() - 1) {
                    // Relies on position equalling the preset number, which holds because Custom
                    // is the only extra entry and it sits last.
                    mEqualizer.usePreset((short) position);
                    appPref.setCustom(false);


                } else {
                    appPref.setCustom(true);
                }
                // Re-reads every band so the bars move to the preset just applied; for Custom the
                // bars show the levels already active.
                setupEqualizer();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Releases the equalizer; play calls it when it releases its player.
     */
    public void release() {
        // mEqualizer is created during onCreate, so calling this before the dialog has first been
        // shown throws NullPointerException.
        mEqualizer.release();
    }

    class ListAdapter extends ArrayAdapter<String> {
        private List<String> items;

        public ListAdapter(Context context, int resource) {
            super(context, resource);
        }

        /**
         * items keeps the very list the adapter was built with, here presetNames, by plain
         * assignment.
         */
        public ListAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
            items = objects;
        }

        /**
         * Reuses a recycled row when one is given and only rebinds its text1 label, taken from
         * items at the same position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater =
                        LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.spinner_item, null);
            }

            TextView text1 = convertView.findViewById(R.id.text1);
            text1.setText(items.get(position));

            return convertView;
        }
    }
}
