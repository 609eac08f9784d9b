package androidx.camera.lifecycle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment;
import com.bralerix.zallerio.ZalleRioDetailActivity;
import com.zalrara.modulesystem.workman.WorkMan;

import io.RefreshCallback;
import menu.theme.ThemePanel;

/**
 * The app's own lambda class (R8-merged, placed in a library package). Tag 22: the download
 * page's text art row dragged past its end opens the text art page. Tag 17: the cool-font detail
 * page reads its font's status again when a screen it started comes back. Tag 18: the keyboard's
 * theme menu fills its rows once the themes are read.
 */
public final class a_2 implements RefreshCallback, ActivityResultCallback<ActivityResult>,
        WorkMan.WorkSubmitCallback {
    private final Object target;
    private final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void refreshDownloadRecommend() {
        if (kind == 22) {
            ((DownloadRecommendFragment) target).openTextArtPage();
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 17) {
            ((ZalleRioDetailActivity) target).refreshZalleRioStatus();
        }
    }

    @Override
    public void done(Object result) {
        if (kind == 18) {
            ((ThemePanel) target).refreshThemes();
        }
    }
}
