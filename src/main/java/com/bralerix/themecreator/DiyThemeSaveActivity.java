package com.bralerix.themecreator;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The screen that saves a DIY theme: a loading dialog shows while the save waits. */
public class DiyThemeSaveActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public static int requestCount;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new Dialog(this);
    }

    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public void onSaveClick() {
        requestCount++;
        loadingDialog.show();
    }
}
