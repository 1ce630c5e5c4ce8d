/*
 * Inflates the guide's second page from its layout and leaves attaching to the pager, as passing
 * false to inflate requires.
 */
package getstart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elnelin.accountlogin.allemailconnectfast.R;

/** The guide's second page. */
public class GetStartSecondFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_get_start_second, container, false);
    }
}
