package lk;

import androidx.fragment.app.Fragment;

/** A screen that needs the camera and asks for its permission (request code 2). */
public class CameraPermissionFragment extends Fragment {
    public static int fragmentCount;
}
