package com.google.android.exoplayer2.ui;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.sound.viewmodel.ProceedDownloadJob;
import clipboard.ClipboardPanel;
import app.sound.viewmodel.SoundDetailViewModel;

import com.bralerix.sound.ui.SoundDetailActivity;
import com.bralerix.zallerio.ZalleRioDetailActivity;
import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import settings.SettingService;
import soundstore.LocalSoundStore;

/**
 * The app's R8-merged click listener (placed in a library package); the tag picks the action:
 * 2 shares the cool font's preview text from its detail page through the system share sheet;
 * 5 is the keyboard clipboard's "clear all" confirmation: yes empties the clipboard list;
 * 7 handles the sound pack detail page's close, share, play, download and apply views.
 */
public final class FontSoundClipboardClickListener implements View.OnClickListener {
    private final Object target;
    private final int tag;

    public FontSoundClipboardClickListener(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        switch (tag) {
            case 2: {
                ZalleRioDetailActivity activity = (ZalleRioDetailActivity) target;
                CharSequence text = activity.getBinding().tvZalleRioTitle.getText();
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text.toString());
                activity.startActivity(Intent.createChooser(send, null));
                return;
            }
            case 5:
                ((ClipboardPanel) target).clearAll();
                return;
            case 7: {
                SoundDetailActivity activity = (SoundDetailActivity) target;
                // The same view model the activity holds through viewModels().
                SoundDetailViewModel viewModel = new ViewModelProvider(activity).get(SoundDetailViewModel.class);
                Sound sound = viewModel.getSound();
                String key = sound == null ? null
                        : (sound.getName() != null && !sound.getName().trim().isEmpty() ? sound.getName() : sound.getPkgName());
                int id = view.getId();
                if (id == R.id.ivClose) {
                    // Goes through the page's back callback: the exit event, then finish.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } else if (id == R.id.ivShare) {
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_TEXT, key == null ? "" : key);
                    activity.startActivity(Intent.createChooser(send, null));
                } else if (id == R.id.ivSoundPlay) {
                    // A downloaded pack plays its own file; a built-in one plays the keypress sound.
                    if (LocalSoundStore.getInstance().isDownloaded(sound)) {
                        File file = new File(LocalSoundStore.getInstance().getDownloadPath(sound));
                        MediaPlayer player = MediaPlayer.create(activity, Uri.fromFile(file));
                        if (player != null) {
                            player.setOnCompletionListener(MediaPlayer::release);
                            player.start();
                        }
                    } else {
                        AudioManager audioManager = (AudioManager) activity.getSystemService(android.content.Context.AUDIO_SERVICE);
                        audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
                    }
                } else if (id == R.id.tvDownload) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, (scope, continuation) -> ProceedDownloadJob.INSTANCE.run(viewModel, continuation));
                } else if (id == R.id.tvApply) {
                    // The chosen pack becomes the keyboard's sound; the page then opens the try screen.
                    if (key != null) {
                        SettingService.setThemeSound(key);
                    }
                    viewModel.getApplyingData().setValue(true);
                }
                return;
            }
            default:
        }
    }
}
