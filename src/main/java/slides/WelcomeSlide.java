/*
 * Inflates its fixed layout without attaching it, because the fragment manager adds the returned
 * view to container itself.
 */
package slides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

/**
 * First slide of the tutorial: says what the app does.
 */
public class WelcomeSlide extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.slide_welcome, container, false);
    }
}
