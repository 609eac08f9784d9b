package com.applovin.exoplayer2.a;

import androidx.annotation.NonNull;

import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound;

import java.io.File;
import java.io.IOException;

import app.sound.viewmodel.SoundDetailViewModel;
import n2.MappedModel;
import n2.RuleSet;
import download.DownloadManager;

/**
 * The app's merged download callbacks that R8 placed in this package; the kind picks the caller's
 * branch. onFileReady(File) is the downloaded file arriving. Kind 3 files a downloaded (or already
 * stored) rule under its name in the model it belongs to.
 */
public final class FileDownloadCallback implements DownloadManager.Callback {
    private final Object target;
    private final Object owner;
    private final int kind;

    public FileDownloadCallback(Object target, Object owner, int kind) {
        this.target = target;
        this.owner = owner;
        this.kind = kind;
    }

    public void onFileReady(File file) {
        switch (kind) {
            case 3: {
                RuleSet.RuleItem item = (RuleSet.RuleItem) target;
                MappedModel model = (MappedModel) owner;
                model.getRules().put(item.name, file);
                return;
            }
            case 10: {
                // The sound pack is on disk: the detail screen shows it downloaded and offers Apply.
                Sound sound = (Sound) target;
                SoundDetailViewModel viewModel = (SoundDetailViewModel) owner;
                sound.setDownloading(false);
                viewModel.getLoadingData().setValue(true);
                viewModel.getProgress().setValue(100);
                viewModel.setCurrentState(viewModel.getStateApplying());
                viewModel.updateDownloadState();
                return;
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        switch (kind) {
            case 10:
                ((SoundDetailViewModel) owner).getProgress().setValue(progress);
                return;
        }
    }

    @Override
    public void onComplete(@NonNull File file) {
        onFileReady(file);
    }

    @Override
    public void onFailed(@NonNull IOException error) {
        switch (kind) {
            case 10: {
                // The download broke off: the screen tells of the network error and offers the
                // download again.
                Sound sound = (Sound) target;
                SoundDetailViewModel viewModel = (SoundDetailViewModel) owner;
                sound.setDownloading(false);
                viewModel.setCurrentState(0);
                viewModel.updateDownloadState();
                viewModel.getDownloadingData().setValue(true);
                return;
            }
        }
    }
}
