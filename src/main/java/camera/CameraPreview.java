package camera;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;

/**
 * A screen that shows the camera: the back camera's preview use case, bound to the screen's
 * lifecycle, draws into previewView.
 */
public class CameraPreview extends Fragment {
    public CameraSelector cameraSelector;
    public Preview previewUseCase;
    public PreviewView previewView;
}
