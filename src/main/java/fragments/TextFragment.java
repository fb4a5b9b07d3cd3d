/*
 * Inflates the text panel, keeps its views in a small nested holder and fetches the input method
 * service. It then passes the fragment, kind 2 and the root view to a shared click listener for
 * the style button. textBinding and imm are public and set only in onCreateView, so code that
 * reads them before the view exists gets null.
 */
package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.bralatec.auto.blur.photo.R;

import app.minenor.ExitAdClickListener;

/**
 * The text tool's panel. Its style button (ExitAdClickListener kind 2) hides the keyboard and
 * shows the style panel.
 */
public final class TextFragment extends Fragment {
    public TextBinding textBinding;
    public InputMethodManager imm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        textBinding = new TextBinding(view);
        imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        textBinding.styleButton.setOnClickListener(new ExitAdClickListener(this, 2, view));
        return view;
    }

    /** The views of R.layout.fragment_text that the style button switches. */
    public static final class TextBinding {
        public final View styleButton;
        public final View keyboardButton;
        public final View stylePanel;

        public TextBinding(View root) {
            // findViewById returns null for an id the layout lacks, and this holder stores that
            // null as is.
            styleButton = root.findViewById(R.id.styleButton);
            keyboardButton = root.findViewById(R.id.keyboardButton);
            stylePanel = root.findViewById(R.id.stylePanel);
        }
    }
}
