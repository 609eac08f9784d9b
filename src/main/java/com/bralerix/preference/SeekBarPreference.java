package com.bralerix.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.DialogPreference;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/**
 * A setting picked with a seek bar in a dialog, between minValue and maxValue in steps of
 * stepValue. Its ValueAdapter reads, writes, formats and previews the value; the dialog's neutral
 * button goes back to the system default.
 */
public class SeekBarPreference extends DialogPreference {

    /** Reads, stores and shows the value of one seek bar setting. */
    public interface ValueAdapter {
        int readValue();

        int readDefaultValue();

        void writeValue(int value, String key);

        void removeValue(String key);

        String formatValue(int value);

        void previewValue(int value);
    }

    private final int minValue;
    private final int maxValue;
    private final int stepValue;
    private ValueAdapter valueAdapter;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekBarPreference);
        minValue = a.getInt(R.styleable.SeekBarPreference_minValue, 0);
        maxValue = a.getInt(R.styleable.SeekBarPreference_maxValue, 100);
        stepValue = a.getInt(R.styleable.SeekBarPreference_stepValue, 1);
        a.recycle();
    }

    public void setValueAdapter(ValueAdapter adapter) {
        valueAdapter = adapter;
        setSummary(adapter.formatValue(adapter.readValue()));
    }

    private int clip(int value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    public void showDialog(Fragment fragment) {
        Context context = fragment.requireContext();
        View view = LayoutInflater.from(context).inflate(R.layout.seek_bar_dialog, null);
        SeekBar seekBar = view.findViewById(R.id.seek_bar_dialog_bar);
        TextView valueView = view.findViewById(R.id.seek_bar_dialog_value);
        seekBar.setMax((maxValue - minValue) / stepValue);
        int current = clip(valueAdapter.readValue());
        seekBar.setProgress((current - minValue) / stepValue);
        valueView.setText(valueAdapter.formatValue(current));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                valueView.setText(valueAdapter.formatValue(minValue + progress * stepValue));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                valueAdapter.previewValue(minValue + bar.getProgress() * stepValue);
            }
        });
        new AlertDialog.Builder(context)
                .setTitle(getTitle())
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int value = minValue + seekBar.getProgress() * stepValue;
                    valueAdapter.writeValue(value, getKey());
                    setSummary(valueAdapter.formatValue(value));
                })
                .setNeutralButton(R.string.settings_system_default, (dialog, which) -> {
                    valueAdapter.removeValue(getKey());
                    setSummary(valueAdapter.formatValue(valueAdapter.readDefaultValue()));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
