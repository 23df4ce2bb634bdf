package app.core.ui.contact;

import android.app.Fragment;

/**
 * The service-level step shown over the contact details; leaving it with back closes the contact
 * details screen with RESULT_OK.
 */
public class ServiceLevelFragment extends Fragment {
}
