package agency.tango.materialintroscreen;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for material-intro-screen's SlideFragment (agency.tango.android:material-intro-screen,
 * not served here): a Fragment that names its background and button colours (colour resource
 * ids). The app adds its one slide, LanguageFragment, as a plain Fragment.
 */
public abstract class SlideFragment extends Fragment {

    public abstract int backgroundColor();

    public abstract int buttonsColor();
}
